/*
 * Passes the List<Person> from getFollowers to success and any ApiError to failure, untouched,
 * empty lists included.
 */
package unnamed

class FollowerListCallback(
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
