/*
 * Unit coroutine attached to its parent job that reports its failure through coroutine exception
 * handling.
 */
package unnamed

import kotlinx.coroutines.handleCoroutineException

public open class ExceptionHandlingJob(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob = true, active = active) {

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        // Returning true marks the exception as handled.
        return true
    }
}
