/*
 * Retrofit declarations of the app's own offerwall endpoints. Each call posts the same
 * OfferwallRequest body to a path under offerwall/, and only the response type differs. The
 * returned Call does nothing until the caller enqueues or executes it.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's own offers: install and open tracking and their rewards (FeedRepository).
 */
interface OfferwallApi {

    @POST("offerwall/getPackageStatus")
    fun getPackageStatus(@Body request: OfferwallRequest): Call<PackageStatusResponse>

    @POST("offerwall/getPackageDetails")
    fun getPackageDetails(@Body request: OfferwallRequest): Call<EarnedCoins>

    @POST("offerwall/getPackageInfo")
    fun getPackageInfo(@Body request: OfferwallRequest): Call<PackageInfoResponse>

    /**
     * Answers with the same PackageInfoResponse shape that getPackageInfo returns.
     */
    @POST("offerwall/trackPackageOpen")
    fun trackPackageOpen(@Body request: OfferwallRequest): Call<PackageInfoResponse>

    @POST("offerwall/trackPackageInstall")
    fun trackPackageInstall(@Body request: OfferwallRequest): Call<TrackInstallResponse>

    @POST("offerwall/getPackageReward")
    fun getPackageReward(@Body request: OfferwallRequest): Call<PackageRewardResponse>
}
