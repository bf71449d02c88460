/*
 * Extends BaseList with slice, which returns a BaseList from a start index.
 */
package unnamed

interface IndexedList<T> : BaseList<T> {
    fun slice(startIndex: Int): BaseList<T>
}
