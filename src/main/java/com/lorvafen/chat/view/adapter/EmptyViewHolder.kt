/*
 * Holder for a spacer row whose bind does nothing, so it shows its layout as inflated.
 */
package com.lorvafen.chat.view.adapter

import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.EmptySpaceViewBinding
import unnamed.ChatItem

class EmptyViewHolder(val binding: EmptySpaceViewBinding) : BaseViewHolder<ChatItem>(binding) {

    override fun bind(item: ChatItem, position: Int) = Unit
}
