package com.lorvafen.chat.view.adapter

import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.chat.model.entities.ChatHeader
import com.lorvafen.chat.model.entities.ChatListItem
import com.lorvafen.databinding.ChatHeaderViewHolderBinding

/**
 * Built only for view type 1; items that are not ChatHeader leave the title unchanged.
 */
class ChatHeaderHolder(val binding: ChatHeaderViewHolderBinding) : BaseViewHolder<ChatListItem>(binding) {
    override fun bind(item: ChatListItem, position: Int) {
        if (item is ChatHeader) {
             binding.titleTextView.text = item.title

        }
    }
}
