/*
 * Request body pairing a user id with a post id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PostIdRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("postId")
    val postId: String
)
