package unnamed

import com.google.gson.annotations.SerializedName

/**
 * type is "user", "tag" or "post".
 */
data class SearchQueryRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("searchPhrase")
    val searchPhrase: String
)
