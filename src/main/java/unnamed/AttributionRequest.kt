/*
 * Gson body sending a user's install attribution, flattened to one string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AttributionRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("attribution")
    val attribution: String
)
