package unnamed

/**
 * Forwards the ActivityItem holding user settings, or the ApiError.
 */
class UserSettingsCallback(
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
