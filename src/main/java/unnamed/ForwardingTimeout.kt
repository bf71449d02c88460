/*
 * Lets a timeout be swapped at runtime: each deadline or timeout query or change acts on whichever
 * delegate is current when it is called.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Timeout

/**
 * A [Timeout] which forwards all calls to [delegate]. The delegate can be replaced with
 * [setDelegate].
 */
open class ForwardingTimeout(var delegate: Timeout) : Timeout() {
    /**
     * Returns this wrapper, not the delegate, so calls can be chained after the swap.
     */
    fun setDelegate(delegate: Timeout) = apply {
        this.delegate = delegate
    }

    override fun deadlineNanoTime(): Long = delegate.deadlineNanoTime()

    /**
     * Returns what the delegate returns, so chained calls continue on the delegate rather than on
     * this wrapper.
     */
    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout =
        delegate.deadlineNanoTime(deadlineNanoTime)

    override fun hasDeadline(): Boolean = delegate.hasDeadline()

    @Throws(IOException::class)
    override fun throwIfReached() = delegate.throwIfReached()

    override fun timeout(timeout: Long, unit: TimeUnit): Timeout =
        delegate.timeout(timeout, unit)

    override fun clearDeadline(): Timeout = delegate.clearDeadline()

    override fun clearTimeout(): Timeout = delegate.clearTimeout()
}
