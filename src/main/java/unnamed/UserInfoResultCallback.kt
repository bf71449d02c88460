/*
 * Forwards the User reply to success or the API error to failure, for ReferralApi.fetchUserInfo.
 */
package unnamed

class UserInfoResultCallback(
    private val success: (User) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<User>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: User) {
        success(response)
    }
}
