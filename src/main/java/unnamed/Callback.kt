package unnamed

/**
 * Receives a CallbackResult each time onResult is called.
 */
interface Callback {
    fun onResult(result: CallbackResult)
}
