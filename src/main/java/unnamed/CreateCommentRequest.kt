/*
 * Gson body carrying a new comment's text for a post, sent for a user.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateCommentRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("postId")
    val postId: String,
    @SerializedName("content")
    val content: String
)
