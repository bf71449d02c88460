/*
 * Scrolls the chat list to the bottom; the Int passed in is unused.
 */
package com.lorvafen.chat.view

class ScrollToBottomAction(private val fragment: ChatFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.scrollToBottom()
    }
}
