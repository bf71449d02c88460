package unnamed

/**
 * A user tapped in the chat search results.
 */
interface ChatPersonListener {

    fun onUserSelected(chatPerson: ChatParticipant)
}
