/*
 * Gson request body of one userId, which WithdrawApi sends for its per-user lists.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserRequest(
    @SerializedName("userId")
    val userId: String
)
