package unnamed

/**
 * The chat the user has open on screen, if any, so a pushed message for that chat does not also
 * raise a notification. Read from the messaging service's thread, hence volatile.
 */
object ChatSessionTracker {

    @Volatile
    private var currentChatId: String? = null

    fun enterChat(chatId: String) {
        val entered = currentChatId != chatId
        currentChatId = chatId
        if (entered) LocalStore.onChatEntered()
    }

    fun leaveChat() {
        currentChatId = null
        LocalStore.onChatLeft()
    }

    fun getCurrentChatId(): String? = currentChatId
}
