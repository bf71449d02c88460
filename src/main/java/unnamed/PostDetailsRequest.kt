/*
 * Body naming the post whose details are wanted and the asking user.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PostDetailsRequest(
    @SerializedName("postId")
    val postId: String,
    @SerializedName("userId")
    val userId: String
)
