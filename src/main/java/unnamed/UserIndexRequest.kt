/*
 * Gson request body that pairs a user id with an integer index.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserIndexRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("index")
    val index: Int
)
