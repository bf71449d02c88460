/*
 * Forwards the ActionResult to success or the API error to failure; ReferralApi.markUserAsOnline
 * enqueues it for getUserBalance.
 */
package unnamed

class UserBalanceResultCallback(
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
