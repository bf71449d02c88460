package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Who liked a post, and which of them the caller follows.
 */
data class PostDetailsResponse(
    @SerializedName("likers")
    val likers: List<Person>,
    @SerializedName("followingIds")
    val followingIds: List<String>
)
