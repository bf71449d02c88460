package unnamed

/**
 * Passes the response or the API error to the caller's lambdas unchanged.
 */
class ReferralResultCallback(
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
