/*
 * Does nothing when the fade-out ends; other callbacks are inherited.
 */
package com.lorvafen.feed.view.adapter

import android.animation.Animator
import unnamed.CoinAnimator

class FadeOutAnimatorListener() : CoinAnimator.NoOpAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {}
}
