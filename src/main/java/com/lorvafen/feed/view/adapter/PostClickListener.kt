/*
 * Sends a single click to onPostPressed with the post's id; set after a double-tap like.
 */
package com.lorvafen.feed.view.adapter

import unnamed.Post
import unnamed.CustomClickListener

class PostClickListener(
    private val holder: PostViewHolder,
    private val post: Post
) : CustomClickListener {
    override fun onSingleClick() {
        holder.onFeedEventsListener.onPostPressed(post.id)
    }

}
