package unnamed

/**
 * Either argument may be null; being a fun interface lets a lambda stand in.
 */
fun interface Callback2<T> {
    /**
     * Called when the operation completes.
     * @param result the result, if any.
     * @param e the error that occurred, if any.
     */
    fun onComplete(result: T?, e: Throwable?)
}
