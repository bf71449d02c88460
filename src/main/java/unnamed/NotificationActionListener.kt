package unnamed

/** Taps on a row of the notifications list: the row itself, or its action button. */
interface NotificationActionListener {

    fun onDetailsClicked(notification: FeedNotification)

    fun onActionButtonClicked(notification: FeedNotification)
}
