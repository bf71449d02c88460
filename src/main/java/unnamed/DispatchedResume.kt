/*
 * Runnable that resumes a cancellable continuation with Unit when run.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

class DispatchedResume(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: CancellableContinuation<Unit>
) : Runnable {
    override fun run() {
        // resumeUndispatched is a continuation member extension, hence with().
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
