/*
 * Declares a receive-only channel that can be iterated, received from with suspension, polled, or
 * cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelResult

interface ReceiveChannel<out E> {

    fun iterator(): SuspendIterator<E>
    suspend fun receive(): E
    suspend fun receiveCatching(): ChannelResult<E>
    fun poll(): E?

    fun cancel(cause: CancellationException?)
}
