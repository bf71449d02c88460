package unnamed

import com.google.gson.annotations.SerializedName

/**
 * limit is the offset of the first post to return.
 */
data class SearchRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("limit")
    val limit: Int
)
