/*
 * Gson body carrying a user id and an app package name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AppInfoRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("packageName")
    val packageName: String
)
