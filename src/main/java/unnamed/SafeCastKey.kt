package unnamed

import kotlin.coroutines.CoroutineContext

/** Context key whose elements are taken from a base key's elements through a safe cast. */
abstract class SafeCastKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (element: CoroutineContext.Element) -> E?,
) : CoroutineContext.Key<E> {

    // Nested keys all resolve to the topmost base key.
    public val baseKey: CoroutineContext.Key<*> =
        if (baseKey is SafeCastKey<*, *>) baseKey.baseKey else baseKey

    /**
     * True for this key or for the topmost base key, so a lookup by the base key also matches.
     */
    public fun matches(key: CoroutineContext.Key<*>): Boolean {
        return key === this || baseKey === key
    }

    /**
     * Null when the element is not an E.
     */
    public fun cast(element: CoroutineContext.Element): E? = safeCast(element)
}
