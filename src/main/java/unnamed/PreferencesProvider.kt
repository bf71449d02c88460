/*
 * Opens the named SharedPreferences file in private mode, readable only by this app.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PreferencesProvider {
    fun getPreferences(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
