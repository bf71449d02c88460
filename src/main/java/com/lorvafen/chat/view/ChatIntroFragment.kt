/*
 * Shows a chat intro text filled with the user's name, plus an okay button that closes the screen
 * and records that the intro was seen. Which text appears depends on the view model:
 * chat_info_desc once the intro has been shown, and introducing_chat_desc otherwise.
 */
package com.lorvafen.chat.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.ChatIntroFragmentBinding
import unnamed.UserSessionManager
import unnamed.bindClick

class ChatIntroFragment : BaseViewModelFragment<ChatViewModel, ChatIntroFragmentBinding>() {
    companion object Factory {
        fun newInstance(): ChatIntroFragment {
            return ChatIntroFragment()
        }

    }

    override fun getViewModelClass() = ChatViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): ChatIntroFragmentBinding {
        return ChatIntroFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(viewModel.isChatIntroShown()){
            // The name fills the placeholder in the string resource, and the result is parsed as
            // HTML so markup in the resource is rendered.
            binding.descTextView.text = Html.fromHtml(String.format(getString(R.string.chat_info_desc), UserSessionManager.user?.name))
        }else{
            binding.descTextView.text = Html.fromHtml(String.format(getString(R.string.introducing_chat_desc), UserSessionManager.user?.name))
        }

        // Back navigation runs first, then the intro is marked as shown, so the next visit takes
        // the chat_info_desc branch.
        binding.okayButton.bindClick {
            activity?.onBackPressed()
            viewModel.markChatIntroAsShown()
        }
    }

}
