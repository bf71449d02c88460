/*
 * Gson body for a user's chat list, with an offset into it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChatRequestsRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("offset")
    val offset: Int
)
