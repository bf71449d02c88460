/*
 * Retrofit service declaring the reward backend's POST endpoints, each sending its request object
 * as the body. Every method returns a Call wrapping an ApiResponse envelope around an
 * endpoint-specific payload. Callers therefore choose between execute and enqueue, and must unwrap
 * the envelope themselves.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RewardApi {

    @POST("/getStatus")
    fun getStatus(@Body request: StatusRequest): Call<ApiResponse<StatusResponse>>

    /**
     * Gets the same StatusResponse payload as getStatus, but takes a FeedRequest body.
     */
    @POST("/sendForegroundStatus")
    fun sendForegroundStatus(@Body feedRequest: FeedRequest): Call<ApiResponse<StatusResponse>>

    /**
     * Takes the same StatusRequest as getStatus but returns only a CommonResponse.
     */
    @POST("/getChatStatus")
    fun getChatStatus(@Body request: StatusRequest): Call<ApiResponse<CommonResponse>>

    @POST("/getConfig")
    fun getConfig(@Body configRequest: ConfigRequest): Call<ApiResponse<ConfigResponse>>

    @POST("/getFastReward")
    fun fetchFastReward(@Body request: FastRewardRequest): Call<ApiResponse<GetFastRewardResponse>>

    @POST("/markUserAsReal")
    fun markUserAsReal(@Body configRequest: UserRealRequest): Call<ApiResponse<CommonResponse>>

    @POST("/saveAdError")
    fun saveAdError(@Body configRequest: AdErrorRequest): Call<ApiResponse<CommonResponse>>

    /**
     * Reports that the user clicked an ad.
     */
    @POST("/reportAdClick")
    fun reportAdClick(@Body request: AdClickRequest): Call<ApiResponse<CommonResponse>>

    /**
     * This endpoint and giveRewardForDownloadedApp share both the TestRequest body and the
     * NewAppResponse type, so one request object can serve both calls.
     */
    @POST("/newAppIsDownloaded")
    fun notifyNewAppDownloaded(@Body testRequest: TestRequest): Call<ApiResponse<NewAppResponse>>

    @POST("/giveRewardForDownloadedApp")
    fun giveRewardForDownloadedApp(@Body testRequest: TestRequest): Call<ApiResponse<NewAppResponse>>

    @POST("/checkIfEligibleForAdditionalReward")
    fun checkIfEligibleForAdditionalReward(@Body request: AdditionalRewardRequest): Call<ApiResponse<EligibleForRewardResponse>>

    @POST("/saveFastWithdrawData")
    fun saveFastWithdrawData(@Body request: FastWithdrawDataRequest): Call<ApiResponse<CommonResponse>>

    @POST("/sendErrorMessage")
    fun sendErrorMessage(@Body request: ErrorMessageRequest): Call<ApiResponse<CommonResponse>>
}
