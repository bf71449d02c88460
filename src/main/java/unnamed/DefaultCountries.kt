package unnamed

import java.util.Locale

/**
 * The country list the sign-in details form offers while the remote config has none: every
 * country the device knows, by its name in the device language, sorted.
 */
object DefaultCountries {

    fun get(): ArrayList<String> =
        Locale.getISOCountries()
            .map { Locale("", it).displayCountry }
            .filter { it.isNotEmpty() }
            .sorted()
            .toCollection(ArrayList())
}
