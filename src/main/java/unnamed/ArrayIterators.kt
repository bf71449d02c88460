/*
 * Wraps an array in an ArrayIterator and returns it as an Iterator.
 */
package unnamed

fun <T> iteratorOf(array: Array<T>): Iterator<T> {
    val iterator: ArrayIterator<T> = ArrayIterator(array)
    return iterator
}
