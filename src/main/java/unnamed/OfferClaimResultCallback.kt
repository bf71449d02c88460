/*
 * Passes the offer claim's ActionResult to success and any API error to failure, unchanged.
 */
package unnamed

class OfferClaimResultCallback(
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
