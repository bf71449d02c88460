package com.lorvafen.feed.view.adapter

import unnamed.Comment
import unnamed.FeedItem

class ReplyTapAction(
    private val data: FeedItem,
    private val holder: ThreadCommentViewHolder
) : () -> Unit {
    override fun invoke() {
        // onReplyTapped needs both a non-empty replyToName and a threadId. Non-Comment data makes
        // the cast throw.
        if ((data as Comment).replyToName?.isNotEmpty() == true) {
            (data as Comment).threadId?.let {
                holder.postInteractionListener.onReplyTapped(
                    it,
                    (data as Comment).replyToName!!
                )
            }
        }
    }

}
