package unnamed

import com.lorvafen.chat.model.entities.ChatObject

/**
 * Taps in the chat lists (all chats and chat requests): a chat row, the request row and its
 * "see all" link. The screens also hear here when a request was answered or a chat was closed.
 */
interface AllChatsListener {

    fun onChatSelected(chat: ChatObject)

    fun onSeeAllRequests()

    fun onAcceptRequest(chatObject: ChatObject)

    fun onDeclineRequest(chatId: String)

    /** The open chat was closed; does nothing unless overridden. */
    fun closeChat() {}
}
