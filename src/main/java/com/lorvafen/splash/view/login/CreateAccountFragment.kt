/*
 * Collects a name, email and password for a new account and asks SplashViewModel.generateAccount
 * to create it. onViewCreated fills the name and email from the stored UserSessionManager user and
 * sets the back button from the withBack argument. It then sets up the next button, which checks
 * the fields in order before sending the request. The result is observed on the view lifecycle:
 * success opens the verify-code screen with the email, and an error opens a dialog whose buttons
 * depend on the error code. Firebase Analytics events are logged when the screen is shown, when
 * generation starts and when it moves to the code screen.
 */
package com.lorvafen.splash.view.login

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.login.LoginManager
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.CreateAccountFragmentBinding
import com.lorvafen.splash.viewModel.SplashViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.CoinAnimator
import unnamed.UserSessionManager
import unnamed.bindClick

class CreateAccountFragment : BaseViewModelFragment<SplashViewModel, CreateAccountFragmentBinding>() {

    override fun getViewModelClass() = SplashViewModel::class.java

    fun isValidEmail(target: String): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = CreateAccountFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Logging needs a Context, so the event is skipped when the fragment has no activity.
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("create_account_shown", null)
        }
        // The field is filled only for a non-empty stored name, so an empty name leaves the field
        // as it is.
        UserSessionManager.getUser()?.name?.let {
            if (it.isNotEmpty()) binding.nameInputEditText.setText(it)
        }

        // A missing bundle or key counts as false.
        val withBack = arguments?.getBoolean("withBack") ?: false
        // With withBack set, going back also logs out through Facebook's LoginManager before
        // showing the introduction; otherwise it uses the activity's own back handling.
        if (withBack) {
            binding.backImageView.setOnClickListener {
                LoginManager.getInstance().logOut()
                toIntro()
            }
        } else {
            binding.backImageView.setOnClickListener {
                activity?.onBackPressed()
            }
        }

        UserSessionManager.getUser()?.email?.let {
            if (it.isNotEmpty()) binding.usernameInputEditText.setText(it)
        }

        // Lets links inside this text respond to taps.
        binding.givvyTextView7.movementMethod = LinkMovementMethod.getInstance()
        // The opposite of withBack when arguments exist (withBack=false gives true); with no
        // arguments it is false. It is sent as isForce and passed on to the verify screen.
        val shouldShowSkip = arguments?.let {
              !it.getBoolean("withBack")
        } ?: false
        // Fields are checked in the order name, email, password, and the first failing one has its
        // container passed to CoinAnimator.shakeView, ending the click with no request. Only the
        // email has a format check, and no field is trimmed.
        binding.nextButton.bindClick {
            val name = binding.nameInputEditText.text.toString()
            if (TextUtils.isEmpty(name)) {
                CoinAnimator.shakeView(binding.nameContainer)
                return@bindClick
            }
            val email = binding.usernameInputEditText.text.toString()
            if (!isValidEmail(email)) {
                CoinAnimator.shakeView(binding.usernameContainer)
                return@bindClick
            }

            val password = binding.passwordInputEditText.text.toString()

            if (TextUtils.isEmpty(password)) {
                CoinAnimator.shakeView(binding.passwordContainer)
                return@bindClick
            }
            activity?.let {
                FirebaseAnalytics.getInstance(it).logEvent("create_account_generate", null)
            }
            // Observing with viewLifecycleOwner stops the callbacks once the view is destroyed,
            // and showLoading is false for this request.
            viewModel.generateAccount(email, name, password, isForce = shouldShowSkip).observe(
                viewLifecycleOwner,
                newObserver(
                    onError = {
                        if (it.code == 1002) {
                            // Error code 1002 gives a cancelable dialog whose main button opens
                            // the login screen; any other code gives a single Back button with an
                            // empty handler. A null message falls back to a fixed text in both
                            // cases.
                            showNeutralAlertDialog(
                                message = (it.message
                                    ?: "Something went wrong!"),
                                buttonText = resources.getString(R.string.login),
                                cancelable = true,
                                cancelButtonText = resources.getString(R.string.Back),
                                onButtonClick = {
                                    fragmentNavigator?.showLogin(
                                        R.id.fragment_container,
                                        true,
                                        true
                                    )
                                }
                            )
                        } else if (it.code != 1002) {
                            showNeutralAlertDialog(
                                message = (it.message
                                    ?: "Something went wrong!"),
                                buttonText = resources.getString(R.string.Back),
                                onButtonClick = {}
                            )
                        }
                    },
                    showLoading = false,
                    onSuccess = {
                        fragmentNavigator?.showVerifyAccountCode(
                            R.id.fragment_container,
                            true,
                            email,
                            shouldShowSkip
                        )
                        activity?.let {
                            FirebaseAnalytics.getInstance(it).logEvent("create_account_to_code", null)
                        }
                    }
                )
            )
        }
    }

    /**
     * If fragmentNavigator is null, nothing happens; the two flags are passed through unchanged.
     */
    fun toIntro() {
        fragmentNavigator?.showIntroduction(R.id.fragment_container, true, true)
    }

    companion object {
        /**
         * withBack is kept in the arguments bundle so it survives fragment recreation and is read
         * back in onViewCreated.
         */
        fun newInstance(
            withBack: Boolean
        ): CreateAccountFragment {
            return CreateAccountFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("withBack", withBack)
                }
            }
        }
    }
}
