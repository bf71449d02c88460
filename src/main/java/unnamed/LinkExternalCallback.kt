/*
 * Relays the outcome of associateUser: the User goes to success and an ApiError to failure, both
 * unchanged.
 */
package unnamed

class LinkExternalCallback(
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
