/*
 * Signs in an existing user through SplashViewModel.checkForRegisteredUser and routes on two
 * things: whether the returned user is populated and the isOffer argument. The shouldShowBack
 * argument both shows the back arrow and is sent as isForce. In the offer flow, either outcome
 * runs FeedViewModel.completeSiteRegistration and pops one entry when it succeeds. Otherwise a
 * populated user pops two entries, saves the currency and notifies an OnEventsListener host. An
 * unpopulated user pops one entry and opens the sign-in details screen.
 */
package com.lorvafen.splash.view.login

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.LoginFragmentBinding
import com.lorvafen.feed.viewModel.FeedViewModel
import com.lorvafen.splash.viewModel.SplashViewModel
import unnamed.CoinAnimator
import unnamed.OnEventsListener
import unnamed.UserSessionManager
import unnamed.bindClick

class LoginFragment : BaseViewModelFragment<SplashViewModel, LoginFragmentBinding>() {

    override fun getViewModelClass() = SplashViewModel::class.java

    /**
     * An empty string is rejected first; then the whole string must match EMAIL_ADDRESS, so "a@b"
     * fails for lacking a dotted domain.
     */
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
    ) = LoginFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments count as false, and in that case the arrow keeps its layout visibility
        // and gets no handler here.
        val withBack = arguments?.getBoolean("shouldShowBack") ?: false

        if (withBack) {
            binding.backArrow.visibility = View.VISIBLE
            binding.backArrow.bindClick {
                // popBackStack only queues the pop on the parent manager; it runs asynchronously.
                parentFragmentManager.popBackStack()
            }
        }

        binding.nextButton.bindClick {
            val email = binding.usernameInputEditText.text.toString().trim()
            if (!isValidEmail(email)) {
                CoinAnimator.shakeView(binding.usernameInputEditText)
                return@bindClick
            }
            val password = binding.passwordInputEditText.text.toString()
            if (TextUtils.isEmpty(password)) {
                CoinAnimator.shakeView(binding.passwordInputEditText)
                return@bindClick
            }

            val shouldShowSkip = withBack
            // Null when no user is stored, and the request is still sent with externalId null.
            val oAuthAuthenticationToken = UserSessionManager.getUser()?.externalId
            val isOffer = arguments?.getBoolean("isOffer") ?: false
            // onError is empty, so a failed request leaves the screen unchanged with no message.
            viewModel
                .checkForRegisteredUser(
                    email,
                    password = password,
                    isForce = shouldShowSkip,
                    externalId = oAuthAuthenticationToken,
                    isOffer = isOffer
                )
                .observe(
                    viewLifecycleOwner,
                    newObserver(
                        onError = {},
                        onSuccess = {
                            val userModelExists = it.user.isPopulated()
                            if (userModelExists) {
                                val isOffer = arguments?.getBoolean("isOffer") ?: false
                                if (isOffer) {
                                    // FeedViewModel is scoped to this fragment, and its result is
                                    // observed with the fragment itself as owner rather than
                                    // viewLifecycleOwner. Only success is handled, and it pops one
                                    // entry.
                                    ViewModelProviders.of(this@LoginFragment).get(FeedViewModel::class.java)
                                        .completeSiteRegistration().observe(
                                            this@LoginFragment,
                                            newObserver(
                                                onSuccess = { _ ->
                                                    fragmentManager?.popBackStack()
                                                }
                                            )
                                        )
                                } else {
                                    // Two entries are popped before the currency is saved. The
                                    // host context finishes the flow only if it implements
                                    // OnEventsListener.
                                    parentFragmentManager.popBackStack()
                                    parentFragmentManager.popBackStack()
                                    // Because popBackStack only queues the pops, the currency save
                                    // and onFinalize run before either pop takes effect.
                                    viewModel.saveCurrLocally(it.user.currency)
                                    (context as? OnEventsListener)?.onFinalize()
                                }
                            } else {
                                val isOffer = arguments?.getBoolean("isOffer") ?: false
                                if (isOffer) {
                                    // This matches the populated case, so for offers the populated
                                    // flag does not change what happens.
                                    ViewModelProviders.of(this@LoginFragment).get(FeedViewModel::class.java)
                                        .completeSiteRegistration().observe(
                                            this@LoginFragment,
                                            newObserver(
                                                onSuccess = { _ ->
                                                    fragmentManager?.popBackStack()
                                                }
                                            )
                                        )
                                } else {
                                    // This is reached when it.user is not populated. One entry is
                                    // popped, and then the sign-in details screen opens.
                                    fragmentManager?.popBackStack()
                                    // If fragmentNavigator is null, the pop is still queued but no
                                    // new screen opens.
                                    fragmentNavigator?.showSignInDetails(
                                        R.id.fragment_container,
                                        true
                                    )
                                }
                            }
                        }
                    )
                )
        }
    }

    companion object {
        /**
         * onViewCreated reads shouldShowBack once, while isOffer is read before the request and
         * again inside the result callback.
         */
        fun newInstance(
            shouldShowBack: Boolean,
            isOffer: Boolean
        ): LoginFragment {
            return LoginFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("shouldShowBack", shouldShowBack)
                    putBoolean("isOffer", isOffer)
                }
            }
        }
    }
}
