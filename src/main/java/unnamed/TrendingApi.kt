/*
 * Retrofit declaration of the single trending call, which answers with a parsed list of Post.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Trending posts by country (TrendingService).
 */
interface TrendingApi {

    @POST("trending/fetchTrendingPosts")
    fun fetchTrendingPosts(@Body request: TrendingRequest): Call<List<Post>>
}
