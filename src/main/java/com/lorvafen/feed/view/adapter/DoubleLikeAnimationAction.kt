/*
 * Restarts the holder's double-like animation: it shows the view at full opacity, plays it at 0.75
 * speed and attaches a DoubleLikeAnimatorListener that fades the view out once playback ends.
 */
package com.lorvafen.feed.view.adapter

import android.view.View

class DoubleLikeAnimationAction(private val holder: PostDetailedViewHolder) : () -> Unit {
    override fun invoke() {
        holder.binding.doubleLikeAnimView.visibility = View.GONE
        holder.binding.doubleLikeAnimView.visibility = View.VISIBLE
        holder.binding.doubleLikeAnimView.alpha = 1f
        holder.binding.doubleLikeAnimView.playAnimation()
        holder.binding.doubleLikeAnimView.speed = 0.75f
        holder.binding.doubleLikeAnimView.addAnimatorListener(
            DoubleLikeAnimatorListener(
                holder
            )
        )
    }
}
