/*
 * Shows the chat image held by the view model's business module so the user can accept or decline
 * it. Both buttons close the screen by popping the parent back stack. Accepting first notifies the
 * optional listener.
 */
package com.lorvafen.chat.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.ChatImageConfirmationFragmentBinding
import unnamed.ChatImageConfirmationListener
import unnamed.bindClick

class ChatImageConfirmationFragment :
    BaseViewModelFragment<ChatViewModel, ChatImageConfirmationFragmentBinding>() {
    /**
     * Optional callback told only about acceptance; declining pops the screen without calling it.
     */
    var chatImageConfirmationListener: ChatImageConfirmationListener? = null

    companion object {
        /**
         * Creates the fragment with an empty argument bundle; the image it shows is read from the
         * view model, not from the arguments.
         */
        fun newInstance(bitmap: Bitmap): ChatImageConfirmationFragment {
            val args = Bundle()
            val fragment = ChatImageConfirmationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ChatImageConfirmationFragmentBinding =
        ChatImageConfirmationFragmentBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<ChatViewModel> = ChatViewModel::class.java
    /**
     * Reports every back press as handled by returning true.
     */
    override fun onBackPressed(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setImageBitmap(viewModel.businessModule.chatImage)
        // Decline only pops the back stack, leaving the listener uninformed.
        binding.declineImageView.bindClick(
            PopBackStackAction(this)
        )
        // The listener is called before popping, so it runs while this fragment is still on the
        // back stack.
        binding.acceptImageView.setOnClickListener {
            chatImageConfirmationListener?.onAccepted()
            parentFragmentManager.popBackStack()
        }
    }
}
