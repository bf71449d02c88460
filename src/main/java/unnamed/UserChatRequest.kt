/*
 * Gson request body that names one chat together with the user acting on it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserChatRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("chatId")
    val chatId: String
)
