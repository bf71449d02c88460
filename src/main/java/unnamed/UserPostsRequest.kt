/*
 * Gson request body of a single userId, serialized under the same key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserPostsRequest(
    @SerializedName("userId")
    val userId: String
)
