/*
 * Relays the ArrayList<PostPhoto> page from getAdditionalPhotosForProfile to success and any
 * ApiError to failure, unchanged and unfiltered.
 */
package unnamed

class UserConnectionsCallback(
    private val success: (ArrayList<PostPhoto>) -> Unit,
    private val failure: (ApiError) -> Unit
) : ApiCallback<ArrayList<PostPhoto>>() {
    override fun onError(apiError: ApiError) {
        failure(apiError)
    }

    override fun onSuccess(response: ArrayList<PostPhoto>) {
        success(response)
    }
}
