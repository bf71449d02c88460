package unnamed

/**
 * What the screens ask of the activity that hosts them (MainActivity): the splash and sign-in
 * screens end the start flow with onFinalize, and the tutorial screens step through the
 * tutorial. A screen finds it by casting its context.
 */
interface OnEventsListener {

    /** The start flow (splash, sign-in, pairing) is done: the main screen takes over. */
    fun onFinalize()

    fun isTutorialStarted(): Boolean

    fun proceedToToolbarTutorialStep()

    fun stopTutorial()

    fun showFeed()

    fun hideFeed()

    fun onQuit()
}
