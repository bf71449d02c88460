/*
 * Iterator whose hasNext may suspend, so coroutine for-loops can wait for elements.
 */
package unnamed

interface SuspendIterator<out E> {

    suspend operator fun hasNext(): Boolean
    operator fun next(): E
}
