package com.lorvafen.feed.view.adapter

import unnamed.Comment
import unnamed.FeedItem

class CommentTapAction(
    private val data: FeedItem,
    private val holder: ThreadCommentViewHolder
) : () -> Unit {
    override fun invoke() {
        // data must be a Comment, or the cast throws. Null or empty text is ignored.
        if ((data as Comment).text?.isNotEmpty() == true) {
            holder.postInteractionListener.onCommentTapped((data as Comment).text!!)
        }
    }

}
