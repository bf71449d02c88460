package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of checkIfEligibleForAdditionalReward: the user and the app version asking.
 */
data class AdditionalRewardRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("appVersion")
    val appVersion: String
)
