/*
 * Wraps the account and referral endpoints of a remote API behind callback-style methods. Each
 * method builds a request object, gets a service proxy, queues the call and passes a per-call
 * ApiCallback subclass that forwards onSuccess to success and onError to failure. Most calls go
 * through api, which makes a fresh SplashAPI proxy from NetworkManager.retrofit on every access;
 * getReferralParams uses the cached splashApi and hideLogin uses generalApi. No mutable state is
 * kept between calls, so the methods need no particular order. An IOException raised while
 * building or queuing a call becomes failure with a default ApiError, so callers see one error
 * path.
 */
package unnamed

import android.os.Build
import java.io.IOException

/**
 * ApiRepository is parameterised with SplashAPI, the same type the api getter below returns.
 */
object AccountRepository : ApiRepository<SplashAPI>() {

    /**
     * Built once when the object is initialised. Only getReferralParams goes through this client;
     * the other calls use api or generalApi.
     */
    private val splashApi = NetworkManager.referralApiRetrofit.create(SplashAPI::class.java)

    /**
     * Arguments reach CredentialsRequest by position in the order username, password, isForce,
     * isFromAutomaticPair, externalId, userId, name, isOffer. That order differs from this
     * method's parameters, so reordering either side would silently swap fields of the same type.
     * With the defaults, a plain call sends isForce false and a null userId, name and externalId.
     */
    fun login(
        success: (AuthResponse) -> Unit,
        failure: (ApiError) -> Unit,
        username: String,
        password: String,
        userId: String? = null,
        name: String? = null,
        isForce: Boolean = false,
        externalId: String? = null,
        isFromAutomaticPair: Boolean = false,
        isOffer: Boolean = false
    ) {
        try {
            val model = CredentialsRequest(
                username,
                password,
                isForce,
                isFromAutomaticPair,
                externalId,
                userId,
                name,
                isOffer
            )
            api.login(model)
                .enqueue(LoginCallback(success, failure))
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Sends only the username. This method does not inspect the UsernameResponse; the caller reads
     * whether the name is free from what success receives.
     */
    fun checkIfUsernameIsFree(
        success: (UsernameResponse) -> Unit,
        failure: (ApiError) -> Unit,
        username: String
    ) {
        try {
            api.fetchUser(UsernameRequest(username)).enqueue(
                UserInfoCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    fun fetchConfig(
        success: (ServerTimeResponse) -> Unit,
        failure: (ApiError) -> Unit
    ) {
        try {
            // The version literal "10.3" is also written out separately in registerDevice, so
            // changing one does not change the other.
            api.fetchConfig(ConfigRequest("10.3"))
                .enqueue(
                    ConfigCallback(success, failure)
                )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Builds the same CredentialsRequest as login, but with isFromAutomaticPair fixed to false. A
     * null isOffer is sent as false, so isOffer = null gives the same body as isOffer = false.
     */
    fun signUp(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        username: String,
        password: String,
        userId: String,
        name: String,
        isForce: Boolean,
        externalId: String?,
        isOffer: Boolean?
    ) {
        try {
            api.signUp(
                CredentialsRequest(
                    username,
                    password,
                    isForce,
                    false,
                    externalId,
                    userId,
                    name,
                    isOffer ?: false
                )
            ).enqueue(
                SignUpCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * This is a getter, not a stored value: each access calls create again, so every method call
     * builds a new proxy from whatever NetworkManager.retrofit holds at that moment.
     */
    override val api: SplashAPI
        get() = NetworkManager.retrofit.create(SplashAPI::class.java)

    /**
     * This also creates a new proxy on each access, and only hideLogin uses it.
     */
    private val generalApi: GeneralAPI
        get() = NetworkManager.retrofitGeneral.create(GeneralAPI::class.java)

    fun getReferralParams(
        success: (ReferralResponse) -> Unit,
        failure: (ApiError) -> Unit,
        code: String
    ) {
        try {
            val params: MutableMap<String, Any> =
                HashMap()
            // Empty codes and the literal text "null" are both left out, so the request then
            // carries an empty map. For example, code "" or "null" sends {}, while code "AB12"
            // sends {code=AB12}.
            if (code.isNotEmpty() && code != "null") {
                params["code"] = code
            }
            params.toString()
            splashApi.verifyCode(params).enqueue(
                VerifyCodeCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    fun hideLogin(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        packageName: String
    ) {
        try {
            // Goes through generalApi rather than api, so it uses NetworkManager.retrofitGeneral,
            // and the result arrives as a User.
            generalApi.fetchAppInfo(AppInfoRequest(userId, packageName)).enqueue(
                AppInfoCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    fun registerDevice(
        success: (AuthResponse) -> Unit,
        failure: (ApiError) -> Unit,
        deviceId: String,
        currency: String,
        language: String,
        isAutomatic: Boolean,
        isRetry: Boolean
    ) {
        try {
            // RegisterDeviceRequest takes language before currency, the reverse of this method's
            // parameters. The SDK level is sent as text, so API level 33 becomes "33".
            api.registerDevice(
                RegisterDeviceRequest(
                    deviceId,
                    "10.3",
                    Build.VERSION.SDK_INT.toString(),
                    language,
                    currency,
                    isAutomatic,
                    isRetry
                )
            ).enqueue(
                RegisterDeviceCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    fun socialLogin(
        success: (AuthResponse) -> Unit,
        failure: (ApiError) -> Unit,
        socialLoginModel: SocialLoginRequest
    ) {
        try {
            // The SocialLoginRequest is sent as the caller built it; no fields are added or
            // defaulted here.
            api.socialLogin(socialLoginModel).enqueue(
                SocialLoginCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Each callback class adapts ApiCallback to two lambdas and does nothing else. A new instance
     * is made per request, so it holds only that request's success and failure. The callback
     * classes below follow the same pattern for their own response types.
     */
    class LoginCallback(
        private val success: (AuthResponse) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<AuthResponse>() {
        override fun onSuccess(response: AuthResponse) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    class UserInfoCallback(
        private val success: (UsernameResponse) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<UsernameResponse>() {
        override fun onSuccess(response: UsernameResponse) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    class ConfigCallback(
        private val success: (ServerTimeResponse) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ServerTimeResponse>() {
        override fun onSuccess(response: ServerTimeResponse) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    class SignUpCallback(
        private val success: (ActionResult) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    class VerifyCodeCallback(
        private val success: (ReferralResponse) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ReferralResponse>() {
        override fun onSuccess(response: ReferralResponse) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    class AppInfoCallback(
        private val success: (User) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<User>() {
        override fun onSuccess(response: User) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    /**
     * Has the same AuthResponse shape as LoginCallback and is used only by registerDevice.
     */
    class RegisterDeviceCallback(
        private val success: (AuthResponse) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<AuthResponse>() {
        override fun onSuccess(response: AuthResponse) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    class SocialLoginCallback(
        private val success: (AuthResponse) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<AuthResponse>() {
        override fun onSuccess(response: AuthResponse) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    fun resendCode(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        externalId: String
    ) {
        try {
            // Only externalId is supplied here, while verifyCode builds the same request type
            // with a code as well.
            api.checkExternalId(VerificationCodeRequest(externalId)).enqueue(
                ExternalIdCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Used only by resendCode; it passes the ActionResult through unchanged.
     */
    class ExternalIdCallback(
        private val success: (ActionResult) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    fun applyReferral(
        success: (AuthResponse) -> Unit,
        failure: (ApiError) -> Unit,
        referralLink: String,
        userId: String
    ) {
        try {
            // ReferralRequest takes referralLink first and userId second, matching this method's
            // parameter order.
            api.applyReferral(ReferralRequest(referralLink, userId)).enqueue(
                ReferralCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    class ReferralCallback(
        private val success: (AuthResponse) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<AuthResponse>() {
        override fun onSuccess(response: AuthResponse) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    fun migrateUser(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        oldUserId: String,
        userId: String,
        appName: String
    ) {
        try {
            // MigrateUserRequest gets userId before oldUserId, the reverse of this method's
            // parameters. Both are Strings, so the compiler would not catch a swap here.
            api.migrateUser(MigrateUserRequest(userId, oldUserId, appName)).enqueue(
                MigrateUserCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    class MigrateUserCallback(
        private val success: (ActionResult) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    fun setReferrer(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        referralUserId: String,
        userId: String
    ) {
        try {
            // The result is delivered through ApplyReferralCallback as an ActionResult, while
            // applyReferral uses ReferralCallback with an AuthResponse.
            api.setReferrer(SetReferrerRequest(referralUserId, userId)).enqueue(
                ApplyReferralCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    class ApplyReferralCallback(
        private val success: (ActionResult) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }

    fun verifyCode(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        externalId: String,
        code: String
    ) {
        try {
            // Sent to verifyReferral, a different endpoint from the checkExternalId call in
            // resendCode, and answered through VerifyReferralCallback.
            api.verifyReferral(VerificationCodeRequest(externalId, code)).enqueue(
                VerifyReferralCallback(success, failure)
            )
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    class VerifyReferralCallback(
        private val success: (ActionResult) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success.invoke(response)
        }

        override fun onError(apiError: ApiError) {
            failure.invoke(apiError)
        }
    }
}
