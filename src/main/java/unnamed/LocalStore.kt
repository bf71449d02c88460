package unnamed

import com.google.gson.JsonObject

/**
 * What the chat keeps on the device between calls: the user's chat settings and the open chat's
 * settings as the server last sent them.
 */
object LocalStore {

    private var userSettings: JsonObject? = null
    private var chatSettings: JsonObject? = null

    fun saveUserSettings(settings: JsonObject?) {
        userSettings = settings
    }

    fun saveChatSettings(settings: JsonObject?) {
        chatSettings = settings
    }
}
