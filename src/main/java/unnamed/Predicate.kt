/*
 * A function type that also offers a Boolean test on a single item.
 */
package unnamed

internal interface Predicate<P, R> : Function1<P, R> {
    fun test(item: P): Boolean
}
