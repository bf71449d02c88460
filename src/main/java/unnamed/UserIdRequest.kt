package unnamed

import com.google.gson.annotations.SerializedName

/**
 * currentUserId is left out of the JSON when null.
 */
data class UserIdRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("currentUserId")
    val currentUserId: String? = null
)
