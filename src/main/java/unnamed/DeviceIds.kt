package unnamed

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The id this device signs in with: the system's ANDROID_ID, or a random id where there is none,
 * kept so that it stays the same across starts.
 */
object DeviceIds {

    private const val FILE_NAME = "device_ids"
    private const val DEVICE_ID_KEY = "deviceId"

    fun getDeviceId(context: Context): String {
        val preferences = PreferencesProvider.getPreferences(context, FILE_NAME)
        preferences.getString(DEVICE_ID_KEY, null)?.let { return it }
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString()
        preferences.edit().putString(DEVICE_ID_KEY, deviceId).apply()
        return deviceId
    }
}
