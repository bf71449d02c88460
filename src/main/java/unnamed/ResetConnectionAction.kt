/*
 * Rebuilds the socket, rejoins the room and forgets the last ping.
 */
package unnamed

object ResetConnectionAction : () -> Unit {
    override fun invoke() {
        CreditSocketManager.reconnect()
        CreditSocketManager.joinRoom(false)
        CreditSocketManager.setLastPingTime(-1)
    }
}
