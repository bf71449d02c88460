/*
 * Hands the User from watchVideoForMorePosts to success, or any ApiError to failure, unchanged.
 */
package unnamed

class CheckCycleAdsCallback(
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
