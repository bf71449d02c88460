package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in, sign-up, version check and referrals (AccountRepository). JSON bodies, answers as
 * they are; the paths are those of the app's backend replacement.
 */
interface SplashAPI {

    @POST("splash/login")
    fun login(@Body request: CredentialsRequest): Call<AuthResponse>

    @POST("splash/fetchUser")
    fun fetchUser(@Body request: UsernameRequest): Call<UsernameResponse>

    @POST("splash/fetchConfig")
    fun fetchConfig(@Body request: ConfigRequest): Call<ServerTimeResponse>

    @POST("splash/signUp")
    fun signUp(@Body request: CredentialsRequest): Call<ActionResult>

    /** The referral link's code under "code", or no field when there is none. */
    @POST("splash/verifyCode")
    fun verifyCode(@Body params: @JvmSuppressWildcards Map<String, Any>): Call<ReferralResponse>

    @POST("splash/registerDevice")
    fun registerDevice(@Body request: RegisterDeviceRequest): Call<AuthResponse>

    @POST("splash/socialLogin")
    fun socialLogin(@Body request: SocialLoginRequest): Call<AuthResponse>

    @POST("splash/checkExternalId")
    fun checkExternalId(@Body request: VerificationCodeRequest): Call<ActionResult>

    @POST("splash/applyReferral")
    fun applyReferral(@Body request: ReferralRequest): Call<AuthResponse>

    @POST("splash/migrateUser")
    fun migrateUser(@Body request: MigrateUserRequest): Call<ActionResult>

    @POST("splash/setReferrer")
    fun setReferrer(@Body request: SetReferrerRequest): Call<ActionResult>

    @POST("splash/verifyReferral")
    fun verifyReferral(@Body request: VerificationCodeRequest): Call<ActionResult>
}
