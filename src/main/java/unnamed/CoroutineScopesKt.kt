/*
 * Helpers for creating, cancelling and inspecting coroutine scopes built on ContextScope and
 * JobHandle. Creating a scope makes sure its context has a job, which cancelScope requires.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Adds a fresh job only when the context has none, so a job supplied by the caller is used as is.
 */
public fun createScope(context: CoroutineContext): CoroutineScope =
    ContextScope(if (context[JobHandle.Key] != null) context else context + newJob())

public fun createDefaultScope(): CoroutineScope = ContextScope(newSupervisorJob() + Dispatchers.Main)

public fun CoroutineScope.cancelWithMessage(messageToThrow: String?, cause: Throwable) {
    cancelScope(newCancellationException(messageToThrow, cause))
}

public fun CoroutineScope.cancelScope(cause: CancellationException? = null) {
	// Calls error, throwing IllegalStateException, when the context holds no JobHandle.
	coroutineContext[JobHandle.Key]?.cancel(cause) ?: error("Scope cannot be cancelled because it does not have a job: $this")
}

public suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R {
  return suspendCoroutineUninterceptedOrReturn { continuation ->
    val coroutine = ScopeCoroutine(continuation.context, continuation)
    // Runs the block undispatched in a ScopeCoroutine tied to the caller's continuation, returning
    // directly if it completes without suspending.
    startUndispatchedOrReturn(coroutine, coroutine, block)
  }
}

public fun CoroutineScope.checkScopeActive() {
    ensureActive(coroutineContext)
}

public val CoroutineScope.isScopeActive: Boolean
    get() = coroutineContext[JobHandle.Key]?.isActive ?: true

public operator fun CoroutineScope.plus(context: CoroutineContext): CoroutineScope =
    ContextScope(coroutineContext.plus(context))
