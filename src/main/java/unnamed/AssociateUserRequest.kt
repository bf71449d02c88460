/*
 * Request body sent as JSON by Gson, whose keys come from the SerializedName annotations; photoUrl
 * goes out under "photo". Three fields are nullable, and Gson leaves null fields out by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AssociateUserRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("externalId")
    val externalId: String,
    @SerializedName("photo")
    val photoUrl: String?,
    @SerializedName("isGoogleLogin")
    val isGoogleLogin: Boolean?,
    @SerializedName("externalValidationToken")
    val externalValidationToken: String?,
    @SerializedName("forceAssociate")
    val forceAssociate: Boolean,
    @SerializedName("needToGetReward")
    val needToGetReward: Boolean
)
