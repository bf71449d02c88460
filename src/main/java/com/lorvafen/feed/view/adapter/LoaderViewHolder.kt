/*
 * Holds the feed's loader row; bind does nothing, and FeedAdapter shows or hides it.
 */
package com.lorvafen.feed.view.adapter

import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.LoaderViewBinding
import unnamed.FeedItem

class LoaderViewHolder(binding: LoaderViewBinding) : BaseViewHolder<FeedItem>(binding) {
    override fun bind(item: FeedItem, position: Int) {
    }
}
