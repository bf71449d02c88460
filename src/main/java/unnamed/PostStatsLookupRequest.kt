package unnamed

import com.google.gson.annotations.SerializedName

/**
 * userId is null for a viewer who is not signed in.
 */
data class PostStatsLookupRequest(
    @SerializedName("postId")
    val postId: String,
    @SerializedName("userId")
    val userId: String?
)
