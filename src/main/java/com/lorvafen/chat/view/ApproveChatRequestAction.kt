/*
 * Approves the chat request on the fragment using the chat's id; a null id does nothing.
 */
package com.lorvafen.chat.view

import com.lorvafen.chat.model.entities.ChatObject

class ApproveChatRequestAction(
    private val chatObject: ChatObject,
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        chatObject.chatId?.let { fragment.approveChatRequest(it) }
    }
}
