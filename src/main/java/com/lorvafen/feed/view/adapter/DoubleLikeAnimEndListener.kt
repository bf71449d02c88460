/*
 * Serves as the listener attached to the double-like fade-out animation.
 */
package com.lorvafen.feed.view.adapter

import android.animation.Animator
import unnamed.CoinAnimator.NoOpAnimatorListener

class DoubleLikeAnimEndListener : NoOpAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {

    }

}
