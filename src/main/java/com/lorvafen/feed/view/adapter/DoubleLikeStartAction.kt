/*
 * Given to onLike by PostViewHolder's double-tap handler: shows doubleLikeAnimView, resets the
 * alpha an earlier fade left at 0, plays at 0.75 speed and adds a fading DoubleLikeAnimListener.
 */
package com.lorvafen.feed.view.adapter

import android.view.View

class DoubleLikeStartAction(
    private val holder: PostViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.binding.doubleLikeAnimView.visibility = View.VISIBLE
        holder.binding.doubleLikeAnimView.alpha = 1f
        holder.binding.doubleLikeAnimView.playAnimation()
        holder.binding.doubleLikeAnimView.speed = 0.75f
        holder.binding.doubleLikeAnimView.addAnimatorListener(DoubleLikeAnimListener(holder))
    }

}
