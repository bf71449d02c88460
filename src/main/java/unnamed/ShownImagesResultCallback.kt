/*
 * Forwards API errors to failure and ignores every successful ActionResult reply.
 */
package unnamed

class ShownImagesResultCallback(
    private val failure: (ApiError) -> Unit
) : ApiCallback<ActionResult>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: ActionResult) {
    }
}
