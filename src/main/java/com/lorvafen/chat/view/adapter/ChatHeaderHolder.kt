/*
 * Shows a ChatHeader row's title text; binding any other ChatItem to this holder leaves its view
 * unchanged.
 */
package com.lorvafen.chat.view.adapter

import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.ChatHeaderViewHolderBinding
import unnamed.ChatHeader
import unnamed.ChatItem

class ChatHeaderHolder(val binding: ChatHeaderViewHolderBinding) : BaseViewHolder<ChatItem>(binding) {
    override fun bind(item: ChatItem, position: Int) {
        if (item is ChatHeader) {
             binding.titleTextView.text = item.title

        }
    }
}
