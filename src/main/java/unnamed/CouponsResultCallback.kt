package unnamed

/**
 * Passes the ActivityItem or the API error straight to the lambdas.
 */
class CouponsResultCallback(
    private val success: (ActivityItem) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<ActivityItem>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: ActivityItem) {
        success(response)
    }
}
