/*
 * Gson body carrying the current and old user ids plus an app name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MigrateUserRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("oldUserId")
    val oldUserId: String,
    @SerializedName("appName")
    val appName: String
)
