package unnamed

import android.content.Context

/**
 * Told about what the server answers around full-screen ads (AdManager.addAdsListener): the fast
 * reward for a watched ad, a big reward the user is eligible for, and the reward limit.
 */
interface AdsListener {

    /** The server granted a reward for the ad just watched; the response holds the new balance. */
    fun onUserShouldUpdate(fastRewardResponse: GetFastRewardResponse)

    /** The user reached the limit of ad rewards; the config says what to tell them. */
    fun onAdLimitReached(rewardLimitationDataConfig: RewardLimitationConfig)

    /**
     * The user is eligible for a big reward paid for watching an ad of adFormat. By default the ad
     * is shown right away.
     */
    fun onBigRewardAdCalled(
        context: Context,
        adFormat: AdFormat,
        eligibleForRewardResponse: EligibleForRewardResponse
    ) {
        AdManager.show(adFormat)
    }

    /**
     * As onBigRewardAdCalled, for a big reward that the user can cash out. By default the ad is
     * shown right away.
     */
    fun onBigRewardWithCashoutCalled(
        context: Context,
        adFormat: AdFormat,
        eligibleForRewardResponse: EligibleForRewardResponse
    ) {
        AdManager.show(adFormat)
    }
}
