package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Calls shared with the maker's other apps (AccountRepository).
 */
interface GeneralAPI {

    @POST("general/fetchAppInfo")
    fun fetchAppInfo(@Body request: AppInfoRequest): Call<User>
}
