package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The time reward for chatting (ChatApi.getTimeReward): the coins just earned and the user's coins
 * after them; the user's chat settings travel as they are in settings and are kept by LocalStore.
 */
class UserSettings(
    @SerializedName("coinCount")
    val coinCount: Long = 0,
    @SerializedName("totalCoins")
    val totalCoins: Long = 0,
    @SerializedName("settings")
    private val settings: JsonObject? = null
) {

    fun settingsData(): JsonObject? = settings
}
