/*
 * Shows a single image from a URL in this screen and closes it by popping the parent fragment
 * manager's back stack. newInstance stores the URL in the arguments under the "image" key, and
 * onViewCreated reads it back from there for Glide.
 */
package com.lorvafen.chat.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.ChatImageFragmentBinding
import unnamed.bindClick

class ChatImageFragment : BaseViewModelFragment<ChatViewModel, ChatImageFragmentBinding>() {
    companion object Factory {
        /**
         * The URL goes into the arguments bundle rather than a field, because Android restores
         * arguments when it recreates the fragment.
         */
        fun newInstance(photoUrl: String): ChatImageFragment {
            val args = Bundle()
            val fragment = ChatImageFragment()
            args.putString("image", photoUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModelClass() = ChatViewModel::class.java

    override fun onBackPressed(): Boolean = true

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ChatImageFragmentBinding {
        return ChatImageFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying Glide to the image view scopes the load to that view, and the same view is the
        // target.
        Glide.with(binding.imageView).load(arguments?.getString("image"))
            .into(binding.imageView)
        binding.backArrowImageView.bindClick {
            parentFragmentManager.popBackStack()
        }
        // A tap anywhere on the root layout dismisses the screen, just like the back arrow.
        binding.rootConstraintLayout.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
