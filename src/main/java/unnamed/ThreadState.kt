package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Represents thread-local state that corresponds to [ThreadContextElement] in the current thread.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField var index = 0
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    @Suppress("UNCHECKED_CAST")
    fun pushElement(element: ThreadContextElement<*>, value: Any?) {
        values[index] = value
        // Value and element share the slot read before the increment.
        elements[index++] = element as ThreadContextElement<Any?>
    }

    fun restoreThreadContext(context: CoroutineContext) {
        // restore in the reverse order of pushing
        for (i in elements.indices.reversed()) {
            // Walks every slot, not just up to index, so all n elements must be pushed first or
            // the !! throws.
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
