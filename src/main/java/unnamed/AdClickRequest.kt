package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of the report that the user clicked an ad: the app's package and the user.
 */
data class AdClickRequest(
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("userId")
    val userId: String
)
