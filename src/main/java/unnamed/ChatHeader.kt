package unnamed

/**
 * A title row of the chat lists.
 */
data class ChatHeader(val title: String) : ChatItem
