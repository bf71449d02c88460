/*
 * Scrolls the chat to the bottom now and again after 450 ms, whatever the Int argument.
 */
package com.lorvafen.chat.view

import unnamed.Scheduler

class ScrollAndDelayAction(private val fragment: ChatFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.scrollToBottom()
        Scheduler.postDelayed({ fragment.scrollToBottom() }, 450)
    }
}
