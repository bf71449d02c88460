package unnamed

/**
 * A row of the chat lists: a chat, or the first-chat-request header.
 */
interface ChatItem
