package unnamed

/** Taps on the app's toolbar (GivvyToolbar), handled by the hosting activity. */
interface ToolbarEventsListener {

    fun onBackClick()

    fun onOfferwallClick()

    fun onBalanceClick()

    fun onProgressClicked()

    fun onVideoClick()

    fun onInviteFriendClick()

    fun onNotificationsClick()
}
