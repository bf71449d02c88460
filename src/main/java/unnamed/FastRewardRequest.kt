package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of getFastReward: the user who just watched an ad, and its format ("rewarded" or
 * "interstitial").
 */
data class FastRewardRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("adFormat")
    val adFormat: String
)
