package unnamed

import android.content.SharedPreferences

abstract class PreferencesHolder {
    /**
     * Null until assigned, so callers must handle the unset case.
     */
    var preferences: SharedPreferences? = null
}
