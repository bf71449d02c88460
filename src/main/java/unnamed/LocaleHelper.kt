package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the language the user saved (AppPreferences.saveLanguage) to the app's resources. */
object LocaleHelper {

    /** The saved language, or null while none is saved. */
    fun getLanguage(context: Context): String? {
        // Called from attachBaseContext too, before anything else has given the holders a context.
        PreferencesHolder.initialize(context)
        return AppPreferences.savedLang
    }

    /** A context whose resources use the saved language; the context itself while none is saved. */
    fun wrap(context: Context): Context {
        val language = getLanguage(context) ?: return context
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
