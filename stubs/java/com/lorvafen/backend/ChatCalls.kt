// Local replacement of the app's backend: the chat calls (chats, requests, messages, gifts, coins for chatting).
package com.lorvafen.backend

/** The state of these calls. */
internal class ChatData

internal fun LocalBackend.chatCalls() {
}
