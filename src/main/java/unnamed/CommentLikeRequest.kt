/*
 * Gson body setting or clearing a user's like on one comment, per liked.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommentLikeRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("liked")
    val liked: Boolean,
    @SerializedName("commentId")
    val commentId: String
)
