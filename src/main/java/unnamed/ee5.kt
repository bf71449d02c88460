/*
 * Class handle used without reflection, whose equality and hash depend only on jClass and ignore
 * moduleName.
 */
package unnamed

class ee5(override val jClass: Class<*>, private val moduleName: String) : og0 {
    override fun equals(other: Any?): Boolean = other is ee5 && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
