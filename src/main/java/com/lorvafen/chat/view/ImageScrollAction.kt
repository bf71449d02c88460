/*
 * Scrolls the chat to the bottom when called; for GIF or image messages it scrolls once
 * immediately and once more 450 ms later.
 */
package com.lorvafen.chat.view

import com.lorvafen.chat.model.entities.ChatMessage
import unnamed.Scheduler

class ImageScrollAction(
    private val message: ChatMessage,
    private val fragment: ChatFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (message.isGif || message.isImage) {
            fragment.scrollToBottom()
            // The repeat scroll lets the list reach the bottom even if its content grows during
            // that delay.
            Scheduler.postDelayed({ fragment.scrollToBottom() }, 450)
        } else {
            fragment.scrollToBottom()
        }
    }
}
