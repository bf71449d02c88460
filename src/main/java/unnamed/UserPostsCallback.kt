/*
 * Relays the ActionResult from deleteUser to success and any ApiError to failure, with no handling
 * of its own.
 */
package unnamed

class UserPostsCallback(
    private val success: (ActionResult) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<ActionResult>() {

    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: ActionResult) {
        success(response)
    }
}
