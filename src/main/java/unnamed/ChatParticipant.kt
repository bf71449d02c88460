package unnamed

/**
 * A user found by the chat search (also a profile's chat with its owner). chatId is null when
 * there is no chat with the user yet.
 */
data class ChatParticipant(
    val chatId: String? = null,
    val userId: String? = null,
    val username: String? = null,
    val photoUrl: String? = null,
    val lastMessage: String? = null,
    val lastMessageTime: String? = null,
    val isOnline: Boolean? = null
)
