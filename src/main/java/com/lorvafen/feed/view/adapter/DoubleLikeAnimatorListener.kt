/*
 * When the double-like animation ends, this fades the view to transparent over 300 ms and keeps it
 * visible while the fade runs. Start, cancel and repeat events are ignored.
 */
package com.lorvafen.feed.view.adapter

import android.animation.Animator
import android.view.View

class DoubleLikeAnimatorListener(val holder: PostDetailedViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        holder.binding.doubleLikeAnimView.animate().alpha(0f).setDuration(300)
            .setListener(FadeOutAnimatorListener())
        holder.binding.doubleLikeAnimView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
