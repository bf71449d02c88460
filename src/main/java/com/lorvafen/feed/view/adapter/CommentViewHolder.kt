/*
 * Binds a Comment into a comment cell and sends its taps to the PostInteractionListener. It loads
 * the owner photo with Glide over a static placeholder, records that URL and sets the click
 * handlers. Items that are not a Comment are ignored, so the cell keeps whatever it showed before.
 */
package com.lorvafen.feed.view.adapter

import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.CommentViewBinding
import unnamed.Comment
import unnamed.FeedItem
import unnamed.ImageUrlTracker
import unnamed.PostInteractionListener
import unnamed.bindClick

internal class CommentViewHolder(
    private val binding: CommentViewBinding,
    val postInteractionListener: PostInteractionListener
) : BaseViewHolder<FeedItem>(binding) {

    override fun bind(data: FeedItem, position: Int) {
        if (data is Comment) {
            binding.comment = data

            // Photo loading and URL tracking run only when the item view has a context.
            itemView.context?.let { context ->
                binding.ownerPhoto.let { ImageView ->
                    Glide.with(context)
                        .load(data.ownerPhotoUrl)
                        .placeholder(R.drawable.static_profile_photo)
                        .into(ImageView)
                }
                ImageUrlTracker.track(data.ownerPhotoUrl)
            }

            // A photo tap opens the commenter only when a userId is present.
            binding.ownerPhoto.bindClick {
                if (!data.userId.isNullOrEmpty()) {
                    postInteractionListener.onCommentTapped(data.userId)
                }
            }

            // A long press offers deletion only for a deletable comment that has text. Returning
            // true in every case consumes the long press, so no click follows it.
            binding.root.setOnLongClickListener { v ->
                if (!data.text.isNullOrEmpty() && data.isDeletable) {
                    postInteractionListener.onCommentDelete(
                        data.text,
                        data.id,
                        false
                    )
                }

                true
            }
            // A row tap starts a reply only when the comment has an id and a replyToName.
            // Otherwise the tap does nothing.
            binding.root.bindClick({
                if (data.id.isNotEmpty() == true) {
                    data.replyToName?.let { replyTo ->
                        postInteractionListener.onReplyTapped(
                            data.id,
                            replyTo
                        )
                    }
                }
            })
        }


    }
}
