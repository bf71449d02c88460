package unnamed

/** Told when a like earned no extra reward; the app shows nothing more for such a like. */
object RewardNotifier {

    fun notifyNoReward() {
    }
}
