package unnamed

import com.google.gson.annotations.SerializedName

/**
 * What a referral link's code stands for. Any field may be absent.
 */
data class ReferralResponse(
    @SerializedName("data")
    val data: Data?
) {

    data class Data(
        @SerializedName("referralId")
        val referralId: String?,
        @SerializedName("pairId")
        val pairId: String?,
        @SerializedName("appName")
        val appName: String?,
        @SerializedName("referrerId")
        val referrerId: String?
    )
}
