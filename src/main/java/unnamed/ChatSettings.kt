package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Coins for chatting in one chat (ChatApi.getCreditsFromChat): id is the coins just earned and name
 * the user's coins after them, as ChatRepository3 records them; credits is the amount to show. The
 * chat's settings travel as they are in settings and are kept by LocalStore.
 */
class ChatSettings(
    @SerializedName("coinCount")
    val id: Long,
    @SerializedName("totalCoins")
    val name: Long,
    @SerializedName("credits")
    val credits: Long = 0,
    @SerializedName("settings")
    private val settings: JsonObject? = null
) {

    fun chatSettingsData(): JsonObject? = settings
}
