package unnamed

/**
 * Hands the "new notifications" state to the views that show it (the bells): a pushed message
 * sets it, opening the notifications screen clears it. Listeners are held until they unregister,
 * so a view registers when it is set up and unregisters when it goes away.
 */
object NotificationsBus {

    private val listeners = LinkedHashSet<NotificationsListener>()

    fun register(listener: NotificationsListener) {
        listeners.add(listener)
    }

    fun unregister(listener: NotificationsListener) {
        listeners.remove(listener)
    }

    /** Tells every registered listener; call on the main thread, as the listeners update views. */
    fun post(hasNotificationsAvailable: Boolean) {
        listeners.toList().forEach { it.onNotificationsUpdate(hasNotificationsAvailable) }
    }
}
