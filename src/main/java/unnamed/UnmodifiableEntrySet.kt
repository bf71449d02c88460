/*
 * Wraps an entry set so that iteration hands out each entry wrapped in UnmodifiableEntry, while
 * other calls go to ForwardingCollection.
 */
package unnamed

class UnmodifiableEntrySet<K, V>(delegate: Set<Map.Entry<K, V>>) :
    ForwardingCollection<Map.Entry<K, V>>(delegate), Set<Map.Entry<K, V>> {

    val entries: Set<Map.Entry<K, V>> = delegate

    override fun contains(element: Map.Entry<K, V>): Boolean {
        return super.contains(element)
    }

    /**
     * Iterates the stored delegate and wraps each entry only as next is called.
     */
    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return UnmodifiableEntryIterator(entries.iterator())
    }

    class UnmodifiableEntryIterator<K, V>(val iterator: Iterator<Map.Entry<K, V>>) :
        Iterator<Map.Entry<K, V>> {

        override fun hasNext()
            = iterator.hasNext()

        override fun next(): Map.Entry<K, V>
            = UnmodifiableEntry(iterator.next())
    }
}
