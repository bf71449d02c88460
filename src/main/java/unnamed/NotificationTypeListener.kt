package unnamed

/** A filter chip of the notifications screen was tapped. */
interface NotificationTypeListener {

    fun onTypeSelected(notificationTypeObject: NotificationTypeObject)
}
