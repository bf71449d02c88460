/*
 * Wraps each collector in a SafeCollector bound to the caller's coroutine context, runs the
 * subclass's collectSafely, then releases it in finally, even on failure.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal abstract class AbstractFlow<out T : Any> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
