/*
 * Declares the app shell's POST endpoints under the shared/ path for Retrofit to implement. Each
 * method returns a Call that has not started yet. Its request object is sent as the JSON body, and
 * the answer is parsed into the type named in the Call.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Calls of the app's shell: coins, presence, attribution, push token, offers (ReferralApi).
 */
interface SharedAPI {

    @POST("shared/getUserInfo")
    fun getUserInfo(@Body request: UserRequest): Call<User>

    /**
     * Takes UserIdRequest, as getCoupons does, while the balance, status, settings, offerwall and
     * notification calls take SimpleUserRequest.
     */
    @POST("shared/getUserCoins")
    fun getUserCoins(@Body request: UserIdRequest): Call<UserCoinsResponse>

    /**
     * The status comes back as EarnedCoins, the same answer type as sendUserIndex.
     */
    @POST("shared/getUserStatus")
    fun getUserStatus(@Body request: SimpleUserRequest): Call<EarnedCoins>

    @POST("shared/getUserDetails")
    fun getUserDetails(@Body request: UserRequest): Call<UserDetailsResponse>

    /**
     * Balance and settings both come back as a plain ActionResult, so the caller reads them from
     * that type.
     */
    @POST("shared/getUserBalance")
    fun getUserBalance(@Body request: SimpleUserRequest): Call<ActionResult>

    @POST("shared/getUserSettings")
    fun getUserSettings(@Body request: SimpleUserRequest): Call<ActionResult>

    @POST("shared/postShownImages")
    fun postShownImages(@Body request: ShownImagesRequest): Call<ActionResult>

    @POST("shared/postAttribution")
    fun postAttribution(@Body request: AttributionRequest): Call<ActionResult>

    @POST("shared/postFcmToken")
    fun postFcmToken(@Body request: FcmTokenRequest): Call<ActionResult>

    @POST("shared/claimOffer")
    fun claimOffer(@Body request: ClaimOfferRequest): Call<ActionResult>

    /**
     * Coupons are parsed into UserLikesAndFollowsResponse, the same type
     * SharedBusinessModule.watchVideoForMoreLikes delivers.
     */
    @POST("shared/getCoupons")
    fun getCoupons(@Body request: UserIdRequest): Call<UserLikesAndFollowsResponse>

    @POST("shared/getOurOwnOfferwall")
    fun getOurOwnOfferwall(@Body request: SimpleUserRequest): Call<OfferwallResponse>

    @POST("shared/getUserNotifications")
    fun getUserNotifications(@Body request: SimpleUserRequest): Call<NotificationsResponse>

    @POST("shared/trackSession")
    fun trackSession(@Body request: SessionRequest): Call<ActionResult>

    @POST("shared/sendUserIndex")
    fun sendUserIndex(@Body request: UserIndexRequest): Call<EarnedCoins>
}
