package unnamed

class FcmTokenResultCallback(
    private val token: String
) : ApiCallback<ActionResult>() {
    /**
     * Errors are ignored, and the stored token stays as it was.
     */
    override fun onError(apiError: ApiError) {
    }

    override fun onSuccess(response: ActionResult) {
        // CreditSocketManager's store is AppPreferences2, where the token is kept.
        AppPreferences2.setFcmToken(token)
    }
}
