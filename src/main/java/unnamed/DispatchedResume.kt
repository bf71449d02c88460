package unnamed

class DispatchedResume(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<Unit>
) : Runnable {
    override fun run() {
        // Resumes on the thread running run(), without dispatching again through dispatcher.
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
