/*
 * Request body naming a post and the user acting on it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PostActionRequest(
    @SerializedName("postId")
    val postId: String,
    @SerializedName("userId")
    val userId: String
)
