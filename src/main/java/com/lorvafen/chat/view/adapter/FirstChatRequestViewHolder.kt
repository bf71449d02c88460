/*
 * Binds the chat-requests header in the all-chats list from a FirstChatRequest. The request count
 * decides whether the preview views are shown. When the count is positive, the row shows the first
 * request's chat photo and unread markers and wires two taps: one opens all requests, the other
 * opens the previewed chat. Other item types leave the binding unchanged.
 */
package com.lorvafen.chat.view.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.ChatRequestsHeaderHolderBinding
import unnamed.AllChatsListener
import unnamed.ChatItem
import unnamed.FirstChatRequest

class FirstChatRequestViewHolder(private val binding: ChatRequestsHeaderHolderBinding, private val onAllChatsListener: AllChatsListener) : BaseViewHolder<ChatItem>(binding) {

    override fun bind(data: ChatItem, position: Int) {
        when (data) {
            is FirstChatRequest -> {
                binding.firstChatRequest = data
                // One status drives six views. A count of 0 hides them all, and any other count
                // shows them; for example, 3 gives VISIBLE.
                val visibilityStatus = if (data.chatRequestCount == 0) GONE else VISIBLE
                binding.seeAllTextView.visibility = visibilityStatus
                binding.ownerPhoto.visibility = visibilityStatus
                binding.usernameTextView.visibility = visibilityStatus
                binding.lastMessageTextView.visibility = visibilityStatus
                binding.dateTextView.visibility = visibilityStatus
                binding.chatRequestsTextView.visibility = visibilityStatus
                // data.chat is read, and listeners are set, only when the count is above zero.
                if (data.chatRequestCount > 0) {
                    itemView.context?.let {
                        Glide.with(it).load(data.chat.chatPhoto).placeholder(R.drawable.no_image_available).into(binding.ownerPhoto)
                    }
                    // Null and false both hide the unread markers, and only true shows them. Both
                    // branches set visibility because the holder is reused.
                    if (data.chat.hasNewMessages != true) {
                        binding.unreadBackground.apply { visibility = GONE }
                        binding.unreadLine.apply { visibility = GONE }
                    } else {
                        binding.unreadBackground.apply { visibility = VISIBLE }
                        binding.unreadLine.apply { visibility = VISIBLE }
                    }

                    // The "see all" text opens the full list of requests.
                    binding.seeAllTextView.setOnClickListener { onAllChatsListener.onSeeAllRequests() }
                    // A tap on the row opens the previewed chat itself.
                    binding.root.setOnClickListener { onAllChatsListener.onChatSelected(data.chat) }
                }
            }
            else -> {
            }
        }
    }
}
