/*
 * Binds one participant row. It sets the person on the binding, loads the photo through Glide with
 * a placeholder, and makes the row clickable unless it belongs to the logged-in user. The
 * last-message time is shown only when one is present. Clicks report the participant through
 * onUserSelected.
 */
package com.lorvafen.chat.view.adapter

import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.ChatPersonViewHolderBinding
import unnamed.ChatParticipant
import unnamed.ChatPersonListener
import unnamed.UserSessionManager

class ChatPersonViewHolder(private val binding: ChatPersonViewHolderBinding, private val onReceivedLikeListener: ChatPersonListener) : BaseViewHolder<ChatParticipant>(binding) {

    override fun bind(data: ChatParticipant, position: Int) {
        binding.person = data
        itemView.context?.let {
            Glide.with(it).load(data.photoUrl).placeholder(R.drawable.no_image_available).into(binding.ownerPhoto)
        }

        // Compares the row's userId with the session user's id. When there is no session user,
        // this branch matches only rows whose userId is null.
        when (data.userId) {
            UserSessionManager.user?.id -> {
                // the current user's own entry is not selectable
                binding.root.setOnClickListener(null)
            }
            else -> {
                binding.root.setOnClickListener {
                    onReceivedLikeListener.onUserSelected(data)
                }
            }
        }

        // A null or an empty string both hide the date. The else branch makes it visible again for
        // a reused view.
        if (data.lastMessageTime.isNullOrEmpty()) {
            binding.dateTextView.visibility = GONE
        } else {
            binding.dateTextView.visibility = VISIBLE
            binding.dateTextView.text = data.lastMessageTime
        }
    }
}
