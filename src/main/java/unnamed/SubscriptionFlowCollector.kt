/*
 * Passes emitted values straight to the delegate. onSubscription runs action on a SafeCollector
 * that wraps the delegate and releases it in finally, even if action throws. It then runs a nested
 * delegate's own subscription, so chained actions run outer first.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SubscriptionFlowCollector<T>(
    private val delegate: FlowCollector<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = delegate.emit(value)

    suspend fun onSubscription() {
        val scope = SafeCollector(delegate, coroutineContext)
        try {
            action(scope)
        } finally {
            scope.releaseIntercepted()
        }
        ((delegate as? SubscriptionFlowCollector<*>)?.onSubscription())
    }
}
