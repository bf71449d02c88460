package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A post with its stats, which the client copies into Post.stats.
 */
data class PostStatsResponse(
    @SerializedName("post")
    val post: Post?,
    @SerializedName("stats")
    val stats: JsonObject?
)
