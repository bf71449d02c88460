/*
 * Sends a search phrase, with the user id and the kind of result wanted, to the server and hands
 * the parsed SearchResult or an ApiError to the caller's lambdas. query builds the request body
 * and enqueues it with ResultCallback, which forwards ApiCallback's outcome to those lambdas.
 */
package unnamed

import java.io.IOException

/**
 * Search calls for SearchQueryModel; results come only through the success or failure lambda.
 */
object SearchDataSource : ApiRepository<SearchApi>() {

    /**
     * Read through a getter, so every query asks NetworkManager.retrofit for a new SearchApi
     * proxy.
     */
    override val api: SearchApi
        get() = NetworkManager.retrofit.create(SearchApi::class.java)

    fun query(
        success: (SearchResult) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        type: String,
        searchPhrase: String
    ) {
        try {
            api.query(SearchQueryRequest(userId, type, searchPhrase)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            // An IOException while enqueuing reaches the caller through the same failure lambda,
            // as an ApiError built with no arguments.
            failure(ApiError())
        }
    }

    private class ResultCallback(
        private val success: (SearchResult) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<SearchResult>() {
        override fun onSuccess(response: SearchResult) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }
}
