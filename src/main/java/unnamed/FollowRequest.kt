/*
 * Gson body for FeedApi.followUser: the acting user and userIdToFollow.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FollowRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userIdToFollow")
    val userIdToFollow: String
)
