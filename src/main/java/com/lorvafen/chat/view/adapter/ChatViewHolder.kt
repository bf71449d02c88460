/*
 * Binds one row of the all-chats list. For a ChatObject it sets the binding, loads the chat photo
 * through Glide, and shows or hides the unread markers. It also routes a tap on the row to
 * onChatSelected with that chat.
 */
package com.lorvafen.chat.view.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.databinding.ChatViewCellBinding
import unnamed.AllChatsListener
import unnamed.ChatItem
import unnamed.bindClick

class ChatViewHolder(val binding: ChatViewCellBinding, private val onAllChatsListener: AllChatsListener) : BaseViewHolder<ChatItem>(binding) {

    override fun bind(item: ChatItem, position: Int) {
        // Only ChatObject items are drawn. Any other ChatItem leaves the binding as it was.
        when (item) {
            is ChatObject -> {
                binding.chatObject = item
                itemView.context?.let {
                    Glide.with(it).load(item.chatPhoto).placeholder(R.drawable.no_image_available).into(binding.ownerPhoto)
                }
                // hasNewMessages is nullable. Both null and false hide the markers, and only true
                // shows them. Both branches set visibility because views are reused.
                if (item.hasNewMessages != true) {
                    binding.unreadBackground.apply { visibility = GONE }
                    binding.unreadLine.apply { visibility = GONE }
                } else {
                    binding.unreadBackground.apply { visibility = VISIBLE }
                    binding.unreadLine.apply { visibility = VISIBLE }
                }

                // The tap hands this exact ChatObject to the listener.
                binding.root.bindClick { onAllChatsListener.onChatSelected(item) }
            }
            else -> {
            }
        }
    }
}
