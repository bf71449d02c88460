/*
 * Converts between Result and a raw state object. A Failure state becomes a failed Result and any
 * other state is cast to the value; the reverse direction wraps exceptions in Failure and can
 * attach a cancellation handler.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
fun <T> resumeWithResult(state: Any?, continuation: Continuation<T>): Result<T> {
    return if (state is Failure) Result.failure(state.exception) else Result.success(state as T)
}

fun <T> Result<T>.resultOf(caller: CancellableContinuation<*>): Any? {
    return exceptionOrNull()?.let { Failure(it, false) } ?: getOrNull()
}

fun <T> Result<T>.resultOfCancellable(onCancellation: ((Throwable) -> Unit)? = null): Any? {
    return exceptionOrNull()?.let { Failure(it, false) } ?: if (onCancellation != null) CompletedWithHandler(
        getOrNull(),
        onCancellation
    ) else getOrNull()
}
