package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The reward for a chat (ChatApi.claimRewardFromChatWithLorvaFen): id is the coins just earned and
 * name the user's coins after them, as ChatRepository3 records them; rewardAmount is the amount to
 * show.
 */
class ChatDetails(
    @SerializedName("coinCount")
    val id: Long,
    @SerializedName("totalCoins")
    val name: Long,
    @SerializedName("rewardAmount")
    private val rewardAmount: Long = 0
) {

    fun rewardAmount(): Long = rewardAmount
}
