package unnamed

import com.google.gson.annotations.SerializedName

/**
 * page is the offset of the first comment (0, 10, 20, ...).
 */
data class PostCommentsRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("postId")
    val postId: String,
    @SerializedName("page")
    val page: Int
)
