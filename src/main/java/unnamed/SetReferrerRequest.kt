/*
 * JSON body of SplashAPI.setReferrer; Gson writes both ids under the names shown.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SetReferrerRequest(
    @SerializedName("referralUserId")
    val referralUserId: String,
    @SerializedName("userId")
    val userId: String
)
