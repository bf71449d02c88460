package unnamed

import kotlinx.coroutines.Job

/**
 * A [uk3] with a result.
 */
public interface ee1<T> : Job {
    public fun g(): T


    /**
     * Suspending accessor for the result of type T.
     */
    public suspend fun await(): T
}
