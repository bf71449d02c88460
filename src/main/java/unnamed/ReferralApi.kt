package unnamed

import com.adjust.sdk.AdjustAttribution
import java.io.IOException

/**
 * Each request builds its service through getSharedApi, and results arrive through one ApiCallback
 * subclass per endpoint.
 */
object ReferralApi : ApiRepository<SharedAPI>() {

    override fun getSharedApi(): SharedAPI {
        // A new service proxy is created on every call; nothing is cached here.
        return NetworkManager.retrofit.create(SharedAPI::class.java)
    }

    fun fetchUserInfo(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        // Only an IOException thrown while building or enqueueing the call lands in the catch.
        // Network and server errors reach failure through the callback.
        try {
            val call = getSharedApi().getUserInfo(UserRequest(userId))
            call.enqueue(UserInfoResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchUserCoins(
        success: (UserCoinsResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val call = getSharedApi().getUserCoins(UserIdRequest(userId))
            call.enqueue(UserCoinsResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchUserStatus(
        success: (AnalyticsEvent2) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val call = getSharedApi().getUserStatus(SimpleUserRequest(userId))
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
            val call = getSharedApi().getUserDetails(UserRequest(userId))
            call.enqueue(UserDetailsResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchUserBalance(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val call = getSharedApi().getUserBalance(SimpleUserRequest(userId))
            call.enqueue(UserBalanceResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchUserSettings(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val call = getSharedApi().getUserSettings(SimpleUserRequest(userId))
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
        // An IOException is dropped here, and ShownImagesResultCallback ignores success, so only a
        // server error reaches failure.
        try {
            val userSessionStore = UserSessionManager.instance
            val sessionToken = userSessionStore.getToken()
            // A null token is replaced with an empty string, so the request is still sent.
            val call = getSharedApi().postShownImages(ShownImagesRequest(userId, sessionToken ?: "", shownImagesData))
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
            com.lorvafen.base.application.BaseApplication.context
        )
        // This is logged before the request is attempted, so it counts attempts, not deliveries.
        analyticsInstance.logEvent("attribution_sent", null)

        try {
            // The AdjustAttribution is sent as its toString() text.
            val call = getSharedApi().postAttribution(AttributionRequest(userId, referralUrl.toString()))
            call.enqueue(AttributionResultCallback(success, failure))
        } catch (e: IOException) {
            // This path does not call failure; the analytics event is its only trace.
            val analyticsInstance2 = com.google.firebase.analytics.FirebaseAnalytics.getInstance(
                com.lorvafen.base.application.BaseApplication.context
            )
            analyticsInstance2.logEvent("attribution_sent_fail_crash", null)
        }
    }

    fun sendFcmToken(fcmToken: String) {
        try {
            val request = FcmTokenRequest(
                userId = deviceIds.getId(com.lorvafen.base.application.BaseApplication.context),
                token = fcmToken
            )
            // FcmTokenResultCallback stores the token locally only after the server accepts it.
            getSharedApi().postFcmToken(request).enqueue(FcmTokenResultCallback(fcmToken))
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
            getSharedApi().claimOffer(request).enqueue(OfferClaimResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchCoupons(
        success: (UserLikesAndFollowsResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            val request = UserIdRequest(userId)
            getSharedApi().getCoupons(request).enqueue(CouponsResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun sendUserRequestWithIndex(
        success: (AnalyticsEvent2) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        index: Int
    ) {
        try {
            val request = UserIndexRequest(userId, index)
            getSharedApi().sendUserIndex(request).enqueue(ReferralResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

}
