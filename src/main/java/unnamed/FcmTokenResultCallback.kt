/*
 * Stores the token in CreditSocketManager's store only after the server accepts it; errors are
 * ignored and store nothing.
 */
package unnamed

class FcmTokenResultCallback(
    private val token: String
) : ApiCallback<ActionResult>() {
    override fun onError(apiError: ApiError) {
    }

    override fun onSuccess(response: ActionResult) {
        val socketManagerInstance = CreditSocketManager.instance
        socketManagerInstance.store.setFcmToken(token)
    }
}
