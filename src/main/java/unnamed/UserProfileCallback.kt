/*
 * Relays the User from getUserProfile to success and any ApiError to failure, without inspecting
 * either value.
 */
package unnamed

class UserProfileCallback(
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
