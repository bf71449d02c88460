/*
 * Declares a Provider that may hand out one Item, or null when none.
 */
package unnamed

interface ItemProvider : Provider {
    fun getItem(): Item?
}
