package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to checkIfEligibleForAdditionalReward: whether a big reward is offered for
 * watching an ad, in which format, whether it can be cashed out, and the reward limit when the
 * user reached it (then no reward is offered).
 */
data class EligibleForRewardResponse(
    @SerializedName("isEligible")
    val isEligible: Boolean? = null,
    @SerializedName("adFormat")
    val adFormat: String? = null,
    @SerializedName("withCashout")
    val withCashout: Boolean? = null,
    @SerializedName("rewardLimitationDataConfig")
    val rewardLimitation: RewardLimitationConfig? = null
) {
    /** The format named by adFormat ("rewarded" or "interstitial"); rewarded when unnamed. */
    fun format(): AdFormat =
        if (adFormat.equals("interstitial", ignoreCase = true)) AdFormat.INTERSTITIAL else AdFormat.REWARDED
}
