package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A chat message (receiverUserId set) or a feedback message to the team (only userId and
 * message). Null fields are left out of the JSON.
 */
data class SendMessageRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("receiverUserId")
    val receiverUserId: String? = null,
    @SerializedName("message")
    val message: String,
    @SerializedName("chatId")
    val chatId: String? = null,
    @SerializedName("gifId")
    val gifId: String? = null,
    @SerializedName("photoUrl")
    val photoUrl: String? = null,
    @SerializedName("isPresent")
    val isPresent: Boolean? = null
)
