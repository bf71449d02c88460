/*
 * Runs a suspending block on the calling thread and blocks until it completes, returning what
 * joinBlocking yields. It picks an event loop to drive the coroutine: the thread-local loop when
 * the context has no interceptor, otherwise possibly none.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Throws(InterruptedException::class)
fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    // With no interceptor, the thread-local event loop is added as the dispatcher, so the
    // coroutine's work runs on this blocked thread.
    if (contextInterceptor == null) {
        eventLoop = ThreadLocalEventLoop.eventLoop
        newContext = newCoroutineContext(GlobalScope, context + eventLoop)
    } else {
        // A caller-supplied EventLoop is reused only if shouldBeProcessedFromContext holds.
        // Otherwise the thread's current loop, which may be null, is used.
        eventLoop = (contextInterceptor as? EventLoop)?.takeIf { it.shouldBeProcessedFromContext() }
                ?: ThreadLocalEventLoop.currentOrNull()
        newContext = newCoroutineContext(GlobalScope, context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine.joinBlocking()
}
