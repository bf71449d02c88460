package unnamed

/** Told whether the user has notifications not yet seen (the toolbar's and profile's bell). */
interface NotificationsListener {

    fun onNotificationsUpdate(hasNotificationsAvailable: Boolean)
}
