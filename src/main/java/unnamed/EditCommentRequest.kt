package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Replies to commentId with content.
 */
data class EditCommentRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("postId")
    val postId: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("commentId")
    val commentId: String
)
