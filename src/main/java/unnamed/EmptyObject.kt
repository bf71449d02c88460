package unnamed

/**
 * Singleton PreferencesHolder that adds no members of its own.
 */
object EmptyObject : PreferencesHolder()
