/*
 * JSON body carrying only the user's id, for the SharedAPI calls that need nothing else.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SimpleUserRequest(
    @SerializedName("userId")
    val userId: String
)
