/*
 * Reads the email from the arguments that newInstance fills and shows it. On confirm, the text of
 * the six digit fields is joined into one code and sent with that email through SplashViewModel.
 * Each answer is observed on the view's lifecycle, so observers go away with the view.
 */
package com.lorvafen.splash.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.VerifyAccountFragmentBinding
import com.lorvafen.splash.viewModel.SplashViewModel
import unnamed.ActionResult
import unnamed.bindClick

/**
 * Asks for the six-digit code sent to the new account's email. A right code leads to the login
 * screen; "try again" has a new code sent.
 */
internal class VerifyAccountCodeFragment : BaseViewModelFragment<SplashViewModel, VerifyAccountFragmentBinding>() {
    override fun getViewModelClass() = SplashViewModel::class.java

    /**
     * Read from arguments on every access. It falls back to an empty string when there are no
     * arguments or no email key.
     */
    private val email: String
        get() = arguments?.getString("email") ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.verifyNumberTextView.text = email

        binding.confirmButton.bindClick {
            // Each field is trimmed, and null text counts as empty. For example, "1", "2", " 3",
            // "", "5" and "6" join to "12356", which has length 5, so nothing is sent.
            val code = listOf(
                binding.txtCode1, binding.txtCode2, binding.txtCode3,
                binding.txtCode4, binding.txtCode5, binding.txtCode6
            ).joinToString("") { it.text?.toString()?.trim() ?: "" }
            // Only the joined length is checked, so two characters in one field make up for an
            // empty one.
            if (code.length == 6) {
                viewModel.verifyCode(email, code).observe(viewLifecycleOwner, newObserver({ _: ActionResult ->
                    parentFragmentManager.popBackStack()
                    fragmentNavigator?.showLogin(R.id.fragment_container, true)
                }))
            }
        }

        binding.tryAgainButton.bindClick {
            viewModel.resendCode(email).observe(viewLifecycleOwner, newObserver({ _: ActionResult -> }))
        }
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup) =
        VerifyAccountFragmentBinding.inflate(inflater, container, false)

    internal companion object {
        fun newInstance(email: String, isLostPassword: Boolean) = VerifyAccountCodeFragment().apply {
            arguments = Bundle().apply {
                putString("email", email)
                putBoolean("isLostPassword", isLostPassword)
            }
        }
    }
}
