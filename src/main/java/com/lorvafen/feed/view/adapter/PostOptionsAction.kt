package com.lorvafen.feed.view.adapter

import unnamed.FeedItem
import unnamed.Post

class PostOptionsAction(val data: FeedItem, val holder: PostDetailedViewHolder) : () -> Unit {
    override fun invoke() {
        // This throws if data isn't a Post. It is only created in bind after the Post check.
        val post = data as Post
        // Nothing is reported without a userId. A missing description is sent as "".
        post.userId?.let {
            holder.postInteractionListener.onPostOptions(
                it,
                post.id,
                post.description ?: "",
                post.isEditable,
                post.photoUrl
            )
        }
    }
}
