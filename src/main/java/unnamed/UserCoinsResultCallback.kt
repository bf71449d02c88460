/*
 * Forwards the UserCoinsResponse to success or the API error to failure;
 * ReferralApi.fetchUserCoins enqueues it.
 */
package unnamed

class UserCoinsResultCallback(
    private val success: (UserCoinsResponse) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<UserCoinsResponse>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: UserCoinsResponse) {
        success(response)
    }
}
