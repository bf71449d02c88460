/*
 * Gson request body that carries one username string, serialized under that key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UsernameRequest(
    @SerializedName("username")
    val username: String
)
