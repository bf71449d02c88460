/*
 * Relays an attribution request's result to the caller's lambdas and logs one Firebase Analytics
 * event per outcome, with no event parameters.
 */
package unnamed

class AttributionResultCallback(
    private val success: (ActionResult) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<ActionResult>() {
    override fun onError(apiError: ApiError) {
        val analyticsInstance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(
            com.lorvafen.base.application.BaseApplication.appContext
        )
        analyticsInstance.logEvent("attribution_sent_fail_r", null)
        failure(apiError)
    }

    override fun onSuccess(response: ActionResult) {
        // Here success runs before the event is logged, so an exception from success leaves
        // attribution_sent_success unlogged.
        success(response)
        val analyticsInstance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(
            com.lorvafen.base.application.BaseApplication.appContext
        )
        analyticsInstance.logEvent("attribution_sent_success", null)
    }
}
