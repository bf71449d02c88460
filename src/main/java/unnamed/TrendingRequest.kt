package unnamed

import com.google.gson.annotations.SerializedName

/**
 * country is empty for the whole world.
 */
data class TrendingRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("country")
    val country: String
)
