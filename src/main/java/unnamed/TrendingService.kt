/*
 * Fetches trending posts for a user and a country and passes the parsed list or an ApiError to the
 * caller's lambdas. fetchTrendingPosts builds the TrendingRequest and enqueues it with
 * ResultCallback, which forwards ApiCallback's outcome. An IOException while enqueuing goes to
 * failure as an ApiError built with no arguments.
 */
package unnamed

import java.io.IOException

/**
 * Trending calls for TrendingModel; results come only through the success or failure lambda.
 */
object TrendingService : ApiRepository<TrendingApi>() {

    /**
     * Read through a getter, so each fetch asks NetworkManager.retrofit for a new TrendingApi
     * proxy.
     */
    override val api: TrendingApi
        get() = NetworkManager.retrofit.create(TrendingApi::class.java)

    fun fetchTrendingPosts(
        success: (List<Post>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        country: String
    ) {
        try {
            api.fetchTrendingPosts(TrendingRequest(userId, country)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    private class ResultCallback(
        private val success: (List<Post>) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<List<Post>>() {
        override fun onSuccess(response: List<Post>) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }
}
