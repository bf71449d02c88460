package unnamed

import android.content.Context
import android.content.SharedPreferences

abstract class PreferencesHolder {
    /**
     * Null until assigned or until initialize has given a context; then every holder reads the
     * same preferences file, of the context given last.
     */
    var preferences: SharedPreferences? = null
        get() = field ?: context?.let { PreferencesProvider.getPreferences(it, FILE_NAME) }

    /**
     * The signed-in user's id, which API requests carry as their userId; empty when signed out.
     * All holders share it.
     */
    var userId: String
        get() = preferences?.getString(USER_ID_KEY, "") ?: ""
        set(value) {
            preferences?.edit()?.putString(USER_ID_KEY, value)?.apply()
        }

    /**
     * Forgets everything the holders stored, the user id included.
     */
    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }

    companion object {
        private const val FILE_NAME = "lorvafen_preferences"
        private const val USER_ID_KEY = "userId"

        private var context: Context? = null

        /**
         * Called once at start (NetworkManager.initialize); holders read their file from then on.
         */
        fun initialize(context: Context) {
            this.context = context
        }
    }
}
