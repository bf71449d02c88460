package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Switches the running app to a language right away (LocaleHelper applies the saved one at start).
 */
object LocaleUpdater {

    fun update(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
