/*
 * Placeholder.none() always returns null and is callable statically from Java.
 */
package unnamed

class Placeholder {
    companion object {
        @JvmStatic
        fun none(): Placeholder? = null
    }
}
