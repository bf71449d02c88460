/*
 * Scrolls the fragment's chat to the bottom, ignoring the Int argument.
 */
package com.lorvafen.chat.view

class ScrollOnInsertAction(private val fragment: ChatFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.scrollToBottom()
    }
}
