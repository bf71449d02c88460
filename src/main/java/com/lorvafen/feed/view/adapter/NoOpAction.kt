/*
 * Do-nothing callback that a plain like-button tap passes to onLike.
 */
package com.lorvafen.feed.view.adapter

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
