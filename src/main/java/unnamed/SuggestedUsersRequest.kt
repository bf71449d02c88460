/*
 * JSON body of two user ids, a post id and excludeIds, which Gson writes as an array.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SuggestedUsersRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("otherUserId")
    val otherUserId: String,
    @SerializedName("postId")
    val postId: String,
    @SerializedName("excludeIds")
    val excludeIds: List<String>
)
