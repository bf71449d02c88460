/*
 * Binds a Comment row in a thread: sets it on the data binding, loads the owner's photo with a
 * placeholder and wires three gestures. Tapping the photo runs CommentTapAction, a long press may
 * request deletion, and tapping the row runs ReplyTapAction; non-Comment items leave the row as it
 * was.
 */
package com.lorvafen.feed.view.adapter

import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.ThreadCommentViewBinding
import unnamed.Comment
import unnamed.FeedItem
import unnamed.PostInteractionListener
import unnamed.ImageUrlTracker
import unnamed.bindClick

class ThreadCommentViewHolder(private val binding: ThreadCommentViewBinding, val postInteractionListener: PostInteractionListener) : BaseViewHolder<FeedItem>(binding) {


    override fun bind(data: FeedItem, position: Int) {
        if (data is Comment) {
            binding.comment = data

            itemView.context?.let { context ->
                Glide.with(context)
                    .load(data.ownerPhotoUrl)
                    .placeholder(R.drawable.pink_profile_background_placeholder)
                    .into(binding.ownerPhoto)
                ImageUrlTracker.track(data.ownerPhotoUrl)
            }

            binding.ownerPhoto.bindClick(CommentTapAction(data, this@ThreadCommentViewHolder))

            binding.root.setOnLongClickListener {
                // Delete is offered only for comments with non-empty text and isDeletable set to
                // true.
                if (data.text?.isNotEmpty() == true) {
                    if (data.isDeletable == true) {
                        postInteractionListener.onCommentDelete(data.text!!, data.id, true)

                    }
                }

                // The long press is reported as consumed even when no delete is offered, so no
                // click follows it.
                return@setOnLongClickListener true
            }

            binding.root.bindClick(ReplyTapAction(data, this))


        }
    }


}
