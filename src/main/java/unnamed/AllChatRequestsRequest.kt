/*
 * Carries a user id and paging offset for Gson serialization.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AllChatRequestsRequest(
    @SerializedName("userId") private val userId: String,
    @SerializedName("offset") private val offset: Int
)
