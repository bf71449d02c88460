/*
 * Gson request body that pairs a userId with the new name string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateNameRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("name")
    val name: String
)
