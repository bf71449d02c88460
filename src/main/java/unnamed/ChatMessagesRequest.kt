/*
 * Gson body asking for one chat's messages for a user, with an offset.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChatMessagesRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("chatId")
    val chatId: String,
    @SerializedName("offset")
    val offset: Int
)
