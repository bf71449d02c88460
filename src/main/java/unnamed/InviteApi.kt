package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The users a user has invited (InviteRemoteSource).
 */
interface InviteApi {

    @POST("invite/fetchReferrals")
    fun fetchReferrals(@Body request: UserRequest): Call<ArrayList<UserReferral>>
}
