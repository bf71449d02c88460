/*
 * Relays the User from updateName to success and any ApiError to failure, with no handling of its
 * own.
 */
package unnamed

class UpdateNameCallback(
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
