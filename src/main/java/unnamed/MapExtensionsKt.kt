/*
 * Returns the value for a key that must exist. Computed maps compute it, and a missing key throws,
 * while a stored null is returned.
 */
package unnamed

import java.util.NoSuchElementException

public fun <K, V> Map<K, V>.getOrFail(key: K): V {
    if (this is ComputedMap) {
        return this.compute(key)
    }

    val value = this[key]
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    } else {
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
