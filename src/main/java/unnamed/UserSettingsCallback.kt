package unnamed

/**
 * Forwards the UserLikesAndFollowsResponse holding user settings, or the ApiError.
 */
class UserSettingsCallback(
    private val success: (UserLikesAndFollowsResponse) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<UserLikesAndFollowsResponse>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: UserLikesAndFollowsResponse) {
        success(response)
    }
}
