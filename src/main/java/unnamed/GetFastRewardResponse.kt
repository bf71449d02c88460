/*
 * Gson maps JSON fields onto this response; key earnCredits fills earnedCredits, and the balance
 * stays text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetFastRewardResponse(
    @SerializedName("credits") val credits: Int,
    @SerializedName("earnCredits") val earnedCredits: Int,
    @SerializedName("userBalance") val userBalance: String
)
