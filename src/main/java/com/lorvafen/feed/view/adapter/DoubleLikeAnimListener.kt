/*
 * When the double-like animation finishes, fades the holder's doubleLikeAnimView to transparent
 * over 300 ms and attaches DoubleLikeAnimEndListener; start, repeat and cancel events are ignored.
 */
package com.lorvafen.feed.view.adapter

import android.animation.Animator

class DoubleLikeAnimListener(
    private val holder: PostViewHolder
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        holder.binding.doubleLikeAnimView.animate().alpha(0f)
            .setDuration(300)
            .setListener(DoubleLikeAnimEndListener())
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit

}
