/*
 * Wraps each backend endpoint in a method that builds a request object from its arguments,
 * enqueues the call and returns at once, so results come back later through the success and
 * failure lambdas. Only an IOException thrown while building or enqueueing is caught here. Twelve
 * methods turn it into failure(ApiError()) on the calling thread, while reportShownImages,
 * sendFcmToken and sendAttribution never call failure for it. No method returns a value, so every
 * outcome reaches callers through the lambdas, Firebase events or stored state.
 */
package unnamed

import com.adjust.sdk.AdjustAttribution
import java.io.IOException

/**
 * Each request builds its service through api, and results arrive through one ApiCallback
 * subclass per endpoint.
 */
object ReferralApi : ApiRepository<SharedAPI>() {

    /**
     * A getter, not a stored property: create runs on every access, so each request uses
     * NetworkManager.retrofit as it stands at that moment and no service is cached.
     */
    override val api: SharedAPI
        get() = NetworkManager.retrofit.create(SharedAPI::class.java)

    fun fetchUserInfo(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val call = api.getUserInfo(UserRequest(userId))
            call.enqueue(UserInfoResultCallback(success, failure))
        } catch (e: IOException) {
            // ApiError() is built with no arguments, so nothing from the IOException reaches
            // failure.
            failure(ApiError())
        }
    }

    fun fetchUserCoins(
        success: (UserCoinsResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val call = api.getUserCoins(UserIdRequest(userId))
            call.enqueue(UserCoinsResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun getUserCredits(
        success: (EarnedCoins) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            // Credits come from the getUserStatus endpoint, answered as EarnedCoins.
            val call = api.getUserStatus(SimpleUserRequest(userId))
            call.enqueue(UserStatusResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchUserDetails(
        success: (UserDetailsResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val call = api.getUserDetails(UserRequest(userId))
            call.enqueue(UserDetailsResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun markUserAsOnline(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            // Goes through the getUserBalance endpoint with a SimpleUserRequest; the reply is read
            // as an ActionResult.
            val call = api.getUserBalance(SimpleUserRequest(userId))
            call.enqueue(UserBalanceResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun markUserAsOffline(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            // Goes through the getUserSettings endpoint, with the same request and reply shapes as
            // markUserAsOnline.
            val call = api.getUserSettings(SimpleUserRequest(userId))
            call.enqueue(UserSettingsResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun reportShownImages(
        failure: (ApiError) -> Unit,
        userId: String,
        shownImagesData: Map<String, Int>
    ) {
        try {
            val userSessionStore = UserSessionManager.instance
            val sessionToken = userSessionStore.getToken()
            // A null session token from UserSessionManager is sent as an empty string rather than
            // stopping the report.
            val call = api.postShownImages(ShownImagesRequest(userId, sessionToken ?: "", shownImagesData))
            // Success is discarded by ShownImagesResultCallback, and an IOException here is
            // dropped without calling failure.
            call.enqueue(ShownImagesResultCallback(failure))
        } catch (e: IOException) {
        }
    }

    fun sendAttribution(
        referralUrl: AdjustAttribution,
        userId: String,
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit
    ) {
        val analyticsInstance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(
            com.lorvafen.base.application.BaseApplication.appContext
        )
        // attribution_sent is logged before the request is built, so it is counted even when
        // building or enqueueing throws.
        analyticsInstance.logEvent("attribution_sent", null)

        try {
            // The whole AdjustAttribution is sent as its toString text.
            val call = api.postAttribution(AttributionRequest(userId, referralUrl.toString()))
            call.enqueue(AttributionResultCallback(success, failure))
        } catch (e: IOException) {
            // On an IOException only the crash event is logged; failure is not called.
            val analyticsInstance2 = com.google.firebase.analytics.FirebaseAnalytics.getInstance(
                com.lorvafen.base.application.BaseApplication.appContext
            )
            analyticsInstance2.logEvent("attribution_sent_fail_crash", null)
        }
    }

    fun sendFcmToken(fcmToken: String) {
        try {
            // userId here is the device id from DeviceIds, not a caller-supplied user id.
            val request = FcmTokenRequest(
                userId = DeviceIds.getDeviceId(com.lorvafen.base.application.BaseApplication.appContext),
                token = fcmToken
            )
            // FcmTokenResultCallback keeps fcmToken so it can store it once the server accepts it;
            // an IOException is dropped silently.
            api.postFcmToken(request).enqueue(FcmTokenResultCallback(fcmToken))
        } catch (e: IOException) {
        }
    }

    fun claimOffer(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        offerPopupTag: String
    ) {
        try {
            val request = ClaimOfferRequest(userId, offerPopupTag)
            api.claimOffer(request).enqueue(OfferClaimResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun watchVideoForMoreLikes(
        success: (UserLikesAndFollowsResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val request = UserIdRequest(userId)
            // The getCoupons endpoint answers with UserLikesAndFollowsResponse, handled by
            // CouponsResultCallback.
            api.getCoupons(request).enqueue(CouponsResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun getAdditionalInterstitialReward(
        success: (EarnedCoins) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        index: Int
    ) {
        try {
            val request = UserIndexRequest(userId, index)
            // index travels with userId in UserIndexRequest to sendUserIndex; the EarnedCoins
            // reply goes through ReferralResultCallback.
            api.sendUserIndex(request).enqueue(ReferralResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /** Reports the length of the user's app session; only errors reach the caller. */
    fun trackSession(
        failure: (ApiError) -> Unit,
        userId: String,
        sessionTime: Long
    ) {
        try {
            api.trackSession(SessionRequest(userId, sessionTime)).enqueue(ResultCallback({}, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchOurOwnOfferwall(
        success: (OfferwallResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            // T of the generic ResultCallback is inferred from the success lambda, here
            // OfferwallResponse.
            api.getOurOwnOfferwall(SimpleUserRequest(userId)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchUserNotifications(
        success: (NotificationsResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            api.getUserNotifications(SimpleUserRequest(userId)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /** Hands the answer to success and an error to failure. */
    private class ResultCallback<T>(
        private val success: (T) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<T>() {
        override fun onSuccess(response: T) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }
}
