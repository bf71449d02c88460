/*
 * Extends h38 with a query reporting whether the implementer is populated.
 */
package unnamed

interface PopulationAware : h38 {
    fun isPopulated(): Boolean
}
