/*
 * Process-wide mutable slot for a ValueProvider, null until something assigns it.
 */
package unnamed

object ProviderHolder {
    var provider: ValueProvider? = null
}
