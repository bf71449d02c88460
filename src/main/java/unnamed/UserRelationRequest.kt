package unnamed

import com.google.gson.annotations.SerializedName

/**
 * ownerUserId is the other user; userId the caller.
 */
data class UserRelationRequest(
    @SerializedName("ownerUserId")
    val ownerUserId: String,
    @SerializedName("userId")
    val userId: String
)
