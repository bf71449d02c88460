package unnamed

/**
 * What the rewarded video being shown is for. Set before showing it; read by the RewardListeners
 * in onRewarded to tell the rewards apart, and cleared once they were told. Null when no reason
 * was given.
 */
object RewardReasonHolder {
    @Volatile
    var currentReason: VideoRewardReason? = null
}
