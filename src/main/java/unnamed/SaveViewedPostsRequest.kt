/*
 * Gson request body pairing a user id with a duplicate-free set of viewed posts.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SaveViewedPostsRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("viewedPosts")
    val viewedPosts: Set<String>
)
