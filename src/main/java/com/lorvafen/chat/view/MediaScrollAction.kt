/*
 * Scrolls the chat to the bottom; when a Giphy media item is present it scrolls again 450 ms
 * later.
 */
package com.lorvafen.chat.view

import com.giphy.sdk.core.models.Media
import unnamed.Scheduler

class MediaScrollAction(private val media: Media?, private val fragment: ChatFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (media != null) {
            fragment.scrollToBottom()
            Scheduler.postDelayed({ fragment.scrollToBottom() }, 450)
        } else {
            fragment.scrollToBottom()
        }
    }
}
