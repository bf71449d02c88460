package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of the report of how long the user's app session lasted, in milliseconds.
 */
data class SessionRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("sessionTime")
    val sessionTime: Long
)
