package unnamed

import com.google.gson.annotations.SerializedName
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject

/**
 * The answer to sending a chat message (ChatApi.sendMessage): the stored message, its chat (new for
 * a first message), the coins it earned if any, and whether more gifts may be sent.
 */
data class SentMessage(
    @SerializedName("message")
    val message: ChatMessage,
    @SerializedName("chat")
    val chat: ChatObject,
    @SerializedName("reward")
    val reward: Reward? = null,
    @SerializedName("canSendMoreGifts")
    val canSendMoreGifts: Boolean? = null
) {

    /** amount: coins earned; source: the user's coins after them. */
    data class Reward(
        @SerializedName("amount")
        val amount: Long,
        @SerializedName("source")
        val source: Long
    )
}
