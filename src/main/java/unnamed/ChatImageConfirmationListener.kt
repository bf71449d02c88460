package unnamed

/**
 * The user confirmed sending the picked chat image.
 */
interface ChatImageConfirmationListener {

    fun onAccepted()
}
