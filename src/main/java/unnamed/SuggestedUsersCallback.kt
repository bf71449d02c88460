/*
 * Relays the List<Post> from getSuggestedUsers to success and any ApiError to failure, passing
 * empty lists through as they are.
 */
package unnamed

class SuggestedUsersCallback(
    private val success: (List<Post>) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<List<Post>>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: List<Post>) {
        success(response)
    }
}
