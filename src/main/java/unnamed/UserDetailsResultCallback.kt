/*
 * Forwards the UserDetailsResponse to success or the API error to failure;
 * ReferralApi.fetchUserDetails enqueues it.
 */
package unnamed

class UserDetailsResultCallback(
    private val success: (UserDetailsResponse) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<UserDetailsResponse>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: UserDetailsResponse) {
        success(response)
    }
}
