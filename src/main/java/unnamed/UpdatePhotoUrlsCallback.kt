/*
 * Relays the User from uploadUserPhotoWithUrl to success and any ApiError to failure, without
 * inspecting either value.
 */
package unnamed

class UpdatePhotoUrlsCallback(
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
