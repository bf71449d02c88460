/*
 * Relays the ActionResult from sendFeedback to success and any ApiError to failure; neither value
 * is inspected or altered.
 */
package unnamed

class SendMessageCallback(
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
