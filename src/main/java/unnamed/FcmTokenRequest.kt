/*
 * Gson body carrying a userId and a token under those keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FcmTokenRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("token")
    val token: String
)
