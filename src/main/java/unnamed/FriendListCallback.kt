/*
 * Passes the List<Person> from getFollowing to success and any ApiError to failure, with no
 * filtering.
 */
package unnamed

class FriendListCallback(
    private val success: (List<Person>) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<List<Person>>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: List<Person>) {
        success(response)
    }
}
