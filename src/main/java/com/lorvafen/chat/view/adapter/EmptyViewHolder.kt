package com.lorvafen.chat.view.adapter

import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.EmptySpaceViewBinding
import unnamed.ChatListItem

class EmptyViewHolder(val binding: EmptySpaceViewBinding) : BaseViewHolder<ChatListItem>(binding) {

    /**
     * Spacer row with no data to bind.
     */
    override fun bind(item: ChatListItem, position: Int) = Unit
}
