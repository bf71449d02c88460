package unnamed

/**
 * Taps on a chat message: its photo, a present to claim, the sender's picture.
 */
interface ChatMessageListener {

    fun onImageSelected(photoUrl: String)

    fun onClaimGift(messageId: String)

    fun onProfileSelected(userId: String?)
}
