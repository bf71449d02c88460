/*
 * Passes the EarnedCoins reply to success and an API error to failure, for
 * getAdditionalInterstitialReward.
 */
package unnamed

class ReferralResultCallback(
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
