package unnamed

/**
 * These are shared single instances, so the reference check in distinctBy recognises repeated
 * distinct() calls.
 */
private val identityKeySelector: (Any?) -> Any? = IdentityKeySelector

private val areEqualComparer: (Any?, Any?) -> Boolean = AreEqualFunction

public fun <T> Flow<T>.distinct(): Flow<T> {
    // ReadOnlyState flows are returned as they are, without a distinct wrapper.
    return when (this) {
        is ReadOnlyState<*> -> this
        else -> distinctBy(identityKeySelector, areEqualComparer)
    }
}

/**
 * Returns this flow unchanged if it already is a [DistinctFlow] with the same key selector and
 * equivalence function, otherwise wraps it in a new one.
 */
public fun <T> Flow<T>.distinctBy(
    keySelector: (T) -> Any?,
    areEquivalent: Function2<Any?, Any?, Boolean>
): Flow<T> {
    if (this is DistinctFlow<*>) {
        // Uses reference equality, so separate but identical lambdas still add another wrapper.
        if (
            (this as DistinctFlow<T>).keySelector === keySelector &&
            (this as DistinctFlow<T>).areEquivalent === areEquivalent
        ) {
            return this
        }
    }
    return DistinctFlow(this, keySelector, areEquivalent)
}
