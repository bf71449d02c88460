/*
 * Confirms pairing with an account that was already found: it shows the e-mail stored in the
 * session user, and the next button logs in and then finishes the splash or opens the sign-in
 * details. The back arrow and the cancel button both leave the screen and clear that stored
 * e-mail. The finish step goes through the listener that onAttach captured from the host context.
 */
package com.lorvafen.splash.view.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.PairingFragmentBinding
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.splash.viewModel.SplashViewModel
import unnamed.ApiError
import unnamed.AuthResponse
import unnamed.OnEventsListener
import unnamed.UserSessionManager
import unnamed.VpnDetector
import unnamed.bindClick

internal class PairingFragment : BaseViewModelFragment<SplashViewModel, PairingFragmentBinding>() {
    override fun getViewModelClass() = SplashViewModel::class.java

    var onEventsListener: OnEventsListener? = null

    /**
     * The listener is kept only if the host context implements OnEventsListener; otherwise the
     * finish step after login does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnEventsListener) {
            onEventsListener = context
        }
    }

    override fun onBackPressed(): Boolean {
        return (activity as MainActivity).splashDidFinalize.not()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backArrow.visibility = View.VISIBLE
        binding.backArrow.bindClick {
            parentFragmentManager.popBackStack()
            // Clearing the stored e-mail after the pop means a later visit does not show this
            // match again.
            UserSessionManager.user?.foundSiteUserEmail = ""
        }

        binding.cancelButton.bindClick {
            parentFragmentManager.popBackStack()
            UserSessionManager.user?.foundSiteUserEmail = ""
        }

        // If the user is null, String.format inserts the text "null" where the e-mail belongs.
        binding.accountFoundTextView.text =
            String.format(getString(R.string.found_pairing_account), UserSessionManager.user?.foundSiteUserEmail)

        binding.nextButton.bindClick {
            // The VPN flag falls back to false when the fragment has no context.
            viewModel.login(false, context?.let { VpnDetector.isVpnConnected(it) } ?: false).observe(
                viewLifecycleOwner,
                newObserver({ _: AuthResponse ->
                    /* Finish the splash for a populated user, otherwise continue to the sign-in details */
                    if (UserSessionManager.user?.isPopulated() == true) {
                        // Because the user is checked only after login succeeds, the outcome
                        // reflects the session as updated by login.
                        onEventsListener?.onFinalize()
                    } else {
                        fragmentNavigator?.showSignInDetails(R.id.splashLandingHostFragment, addToBackStack = true)
                    }
                }, onError = { error: ApiError ->
                    error.toString()
                }, showLoading = false, showErrorDialog = true))
        }
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup) =
        PairingFragmentBinding.inflate(inflater, container, false)

    internal companion object {
        fun newInstance() = PairingFragment()
    }
}
