package unnamed

/**
 * Receives the tapped ReportReason each time onResult is called.
 */
interface Callback {
    fun onResult(result: ReportReason)
}
