package unnamed

/**
 * Passes the status response or the API error straight to the lambdas.
 */
class UserStatusResultCallback(
    private val success: (AnalyticsEvent2) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<AnalyticsEvent2>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: AnalyticsEvent2) {
        success(response)
    }
}
