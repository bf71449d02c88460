package unnamed

import com.google.gson.annotations.SerializedName
import com.lorvafen.chat.model.entities.ChatMessage

/**
 * A claimed gift message (ChatApi.claimRewardMessage) and, when it paid, the reward with the user's
 * coins after it (balance).
 */
data class MessageDetails(
    @SerializedName("message")
    val message: ChatMessage,
    @SerializedName("reward")
    val reward: Reward? = null
) {

    data class Reward(
        @SerializedName("amount")
        val amount: Long,
        @SerializedName("balance")
        val balance: Long
    )
}
