/*
 * Builds read-only sets: a singleton set for one element, or a SetBuilder that build later
 * finishes.
 */
package unnamed

import java.util.Collections

inline fun <E> setOf(element: E): Set<E> {
    val set: Set<E> = Collections.singleton(element)
    return set
}

internal fun <E> createSet(capacity: Int): Set<E> {
    return SetBuilder<E>(capacity)
}

internal fun <E> build(builder: Set<E>): Set<E> {
    return (builder as SetBuilder<E>).build()
}
