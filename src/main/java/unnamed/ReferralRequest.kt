/*
 * Sends a referral link together with the current user's id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Request body for a referral link and the user it belongs to.
 */
data class ReferralRequest(
    @SerializedName("referralLink")
    val referralLink: String,
    @SerializedName("userId")
    val userId: String
)
