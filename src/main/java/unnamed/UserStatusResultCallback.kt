/*
 * Forwards EarnedCoins to success or the API error to failure, for ReferralApi.getUserCredits.
 */
package unnamed

class UserStatusResultCallback(
    private val success: (EarnedCoins) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<EarnedCoins>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: EarnedCoins) {
        success(response)
    }
}
