package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Search of people and tags (SearchDataSource).
 */
interface SearchApi {

    @POST("search/query")
    fun query(@Body request: SearchQueryRequest): Call<SearchResult>
}
