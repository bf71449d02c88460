/*
 * Relays the UserProfile from getProfile to success and any ApiError to failure, with no checks or
 * conversion.
 */
package unnamed

class UserRelationCallback(
    private val success: (UserProfile) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<UserProfile>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: UserProfile) {
        success(response)
    }
}
