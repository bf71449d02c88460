package unnamed

/**
 * Passes the UserLikesAndFollowsResponse or the API error straight to the lambdas.
 */
class CouponsResultCallback(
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
