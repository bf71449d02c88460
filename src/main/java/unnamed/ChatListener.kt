package unnamed

import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject

/**
 * Chat events for the screens that show chats and for the activity (its chat tab icon). Only the
 * two message events must be handled; the others do nothing unless overridden.
 */
interface ChatListener {

    /** A message came in over the socket. */
    fun onNewMessageFromSocket(messageResponseFromSocket: SocketMessageResponse)

    /** A chat message came in as a push notification. */
    fun onChatNotificationReceived(chatObject: ChatObject, chatMessage: ChatMessage)

    /** The user sent a message in the given chat. */
    fun onNewMessageSent(chatObject: ChatObject) {}

    fun onChatMarkedAsRead(chatId: String) {}

    /** The user's time in a chat starts counting (for chat rewards). */
    fun onStartChatTimer() {}

    fun onStopChatTimer() {}

    /** The chat tab became the selected tab. */
    fun onChatTabOpened() {}

    /** The user left the chat tab, or the app went to the background. */
    fun onExitChatFlow() {}

    /** A chat with the app's own account came to its end. */
    fun onLorvaFenChatEnded() {}
}
