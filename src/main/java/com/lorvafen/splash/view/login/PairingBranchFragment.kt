/*
 * Shows the e-mail of an account being paired automatically, starts a forced registered-user check
 * with it as soon as the view exists, and lets the next button either finish the splash or move on
 * to the sign-in details. The e-mail and password arrive only through the argument bundle that
 * newInstance fills. While the hosting MainActivity reports the splash as finalized, the screen
 * does nothing: no lookup and no click handling.
 */
package com.lorvafen.splash.view.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.PairingBranchFragmentBinding
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.splash.viewModel.SplashViewModel
import unnamed.ApiError
import unnamed.AuthResponse
import unnamed.OnEventsListener
import unnamed.UserSessionManager
import unnamed.bindClick

internal class PairingBranchFragment : BaseViewModelFragment<SplashViewModel, PairingBranchFragmentBinding>() {
    override fun getViewModelClass() = SplashViewModel::class.java

    private var onEventsListener: OnEventsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnEventsListener) {
            onEventsListener = context
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true only while the splash has not been finalized.
        return (activity as MainActivity).splashDidFinalize.not()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once the splash is finalized, returning here skips both the user check and the
        // next-button binding.
        if ((activity as MainActivity).splashDidFinalize) return

        /* Get parameters: email, password */
        val email = arguments?.get("email") as String
        // The non-null casts throw if a key is missing, so the fragment must be built through
        // newInstance.
        val password = arguments?.get("password") as String
        binding.emailTextView.text = email

        // Both result callbacks are empty, so only the error-dialog flag affects what the user
        // sees.
        viewModel.checkForRegisteredUser(email,
            password = password,
            isFromAutomaticPair = true,
            externalId = UserSessionManager.user?.externalId,
            isForce = true).observe(viewLifecycleOwner,
            newObserver({ _: AuthResponse ->
            }, onError = { _: ApiError ->
            }, showErrorDialog = true))

        /* Finish the splash for a populated user, otherwise continue to the sign-in details */
        binding.nextButton.bindClick {
            // The user is read again at click time, so the outcome depends on the session state
            // after the check has run.
            if (UserSessionManager.user?.isPopulated() == true) {
                (context as? OnEventsListener)?.onFinalize()
            } else {
                fragmentNavigator?.showSignInDetails(R.id.splashLandingHostFragment, addToBackStack = true)
            }
        }
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup) =
        PairingBranchFragmentBinding.inflate(inflater, container, false)

    companion object {
        // Both values go into the bundle under the keys that onViewCreated reads back.
        fun newInstance(email: String, password: String) = PairingBranchFragment().apply {
            arguments = Bundle().apply {
                putString("email", email)
                putString("password", password)
            }
        }
    }
}
