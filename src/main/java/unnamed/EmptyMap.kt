/*
 * A single shared read-only map with no entries: every lookup misses, and its key, value and entry
 * views are the empty singletons.
 */
package unnamed

import java.io.Serializable

public object EmptyMap : Map<Any?, Nothing>, Serializable {
    private const val serialVersionUID: Long = 8246714829545688274L

    /**
     * It equals any empty map, so the hash must be 0, as Map hashes are sums of entry hashes.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"

    override val size: Int
        get() = 0

    override fun isEmpty(): Boolean = true

    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null
    override val entries: Set<Map.Entry<Any?, Nothing>> get() = EmptySet
    override val keys: Set<Any?> get() = EmptySet
    override val values: Collection<Nothing> get() = EmptyCollection

    /**
     * Deserialization returns the singleton, so identity checks against EmptyMap keep holding.
     */
    private fun readResolve(): Any = EmptyMap
}
