/*
 * Gson body naming a user and one message by its id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MessageRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("messageId")
    val messageId: String
)
