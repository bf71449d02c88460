/*
 * Pairs a delegate continuation with a different context, forwards each result unchanged and
 * reports the delegate as caller frame when it is one.
 */
package unnamed

internal class ContinuationWrapper<T>(
    @JvmField val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
