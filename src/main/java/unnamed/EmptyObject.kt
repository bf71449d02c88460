package unnamed

/**
 * Singleton PreferenceHolder that adds no members of its own.
 */
object EmptyObject : PreferenceHolder()
