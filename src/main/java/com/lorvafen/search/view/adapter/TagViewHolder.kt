/*
 * Shows one Tag in a row built from TagViewBinding and reports taps to the supplied listener.
 */
package com.lorvafen.search.view.adapter

import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.TagViewBinding
import unnamed.OnTagSelectedListener
import unnamed.Tag

class TagViewHolder(private val binding: TagViewBinding,
                    private val onTagSelectedListener: OnTagSelectedListener)
    :BaseViewHolder<Tag>(binding){
    override fun bind(data: Tag, position: Int) {

        binding.tagres = data

        // The listener is reset on every bind, so a recycled row reports the tag it currently
        // shows.
        binding.root.setOnClickListener {

            onTagSelectedListener.onTagSelected(data.tagName,data.postsCount)

        }

    }
}
