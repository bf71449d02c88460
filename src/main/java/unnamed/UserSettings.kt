package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The user's chat settings (ChatApi.c), kept as they are by LocalStore.
 */
class UserSettings(
    @SerializedName("settings")
    private val settings: JsonObject? = null
) {

    fun settingsData(): JsonObject? = settings
}
