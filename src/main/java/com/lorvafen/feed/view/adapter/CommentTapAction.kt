package com.lorvafen.feed.view.adapter

import unnamed.Comment
import unnamed.FeedItem

class CommentTapAction(
    private val data: FeedItem,
    private val holder: ThreadCommentViewHolder
) : () -> Unit {
    override fun invoke() {
        // data must be a Comment, or the cast throws. A null or empty author id is ignored.
        if ((data as Comment).userId?.isNotEmpty() == true) {
            holder.postInteractionListener.onCommentTapped((data as Comment).userId!!)
        }
    }

}
