/*
 * Relays the AuthResponse from changeLanguageAndCurrency to success and its ApiError to failure,
 * with no processing in between.
 */
package unnamed

class LocaleCallback(
    private val success: (AuthResponse) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<AuthResponse>() {

    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: AuthResponse) {
        success(response)
    }
}
