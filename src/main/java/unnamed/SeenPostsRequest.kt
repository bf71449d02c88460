package unnamed

import com.google.gson.annotations.SerializedName

/**
 * seenPosts holds the ids of the posts shown since the last fetch.
 */
data class SeenPostsRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("seenPosts")
    val seenPosts: Set<String>
)
