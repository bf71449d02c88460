package unnamed

import java.util.concurrent.CancellationException

/**
 * The out variance lets a channel of a subtype stand for its supertype.
 */
interface ReceiveChannel<out E> {

    fun iterator(): SuspendIterator<E>
    suspend fun receive(): E
    suspend fun receiveCatching(): ReceiveResult<E>
    fun poll(): E?

    fun cancel(cause: CancellationException?)
}
