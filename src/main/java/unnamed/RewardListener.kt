package unnamed

/**
 * Told when a rewarded video was watched to its end; RewardReasonHolder says what it was for.
 */
interface RewardListener {
    fun onRewarded()
}
