package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.application.BaseApplication

/**
 * Wraps AccountRepository callbacks into Resource values on the caller's LiveData. postValue lets
 * callbacks arrive on any thread, and several posts before the main thread runs may collapse into
 * the last one.
 */
object AuthFlow : BaseStore() {


    override val prefs
        get() = AppPreferences.instance

    override val api
        get() = AccountRepository

    fun getAccessToken(): String? = prefs.curr
    fun getRefreshToken(): String? = prefs.savedLang
    fun getUserId(): String? = prefs.localExternalId
    fun getEmail(): String? = prefs.localExternalTokenId

    fun signUp(
        username: String,
        password: String,
        name: String?,
        isForce: Boolean,
        externalId: String?,
        isOffer: Boolean,
        checkSameUser: Boolean,
        temporaryLiveData: MutableLiveData<Resource<AuthResponse>>
    ) {
        // Captured before the request, so the call carries the id stored at call time even if a
        // callback later overwrites it.
        val localId = prefs.localUserId

        api.login(
            successCallback = {

                if (checkSameUser && it.user.id != prefs.localUserId) {
                    // On a mismatch the session and preferences are left untouched and a blank
                    // ApiError is posted.
                    temporaryLiveData.postValue(Resource.Error(ApiError()))
                } else {
                    // The session is updated before the ids are stored and before the result is
                    // posted, so observers reacting to Success see the new user, config and token.
                    val sessionManager = UserSessionManager.instance

                    sessionManager.login(it.user)
                    sessionManager.setConfig(it.config)
                    sessionManager.setToken(it.token)

                    prefs.localUserId = it.user.id
                    prefs.localExternalId = it.user.externalId
                    temporaryLiveData.postValue(Resource.Success(it))
                }
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            username,
            password,
            localId,
            name,
            isForce,
            externalId,
            isOffer
        )
    }

    fun checkUsername(
        username: String,
        temporaryLiveData: MutableLiveData<Resource<UsernameResponse>>
    ) {
        api.fetchUser(
            successCallback = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            username = username
        )
    }


    fun fetchSettings(temporaryLiveData: MutableLiveData<Resource<ServerTimeResponse>>) {
        api.fetchConfig(
            successCallback = {
                it.serverTime?.let { it1 ->
                    TimeSource.setServerTime(it1.toLong())
                    // Server and local time are recorded as a pair, only when the response carries
                    // a server time. Success is posted either way.
                    TimeSource.setLocalTime(System.currentTimeMillis())
                }
                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            }
        )
    }


    fun updateProfile(
        username: String,
        password: String,
        name: String,
        isForce: Boolean,
        externalId: String?,
        isOffer: Boolean?,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        val localId = prefs.localUserId

        // Only posts the result; unlike signUp, no session state or stored ids change here.
        api.signUp(
            successCallback = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            username,
            password,
            localId,
            name,
            isForce,
            externalId,
            isOffer
        )
    }

    fun fetchReferralInfo(
        referrerUserId: String,
        temporaryLiveData: MutableLiveData<Resource<ReferralResponse>>
    ) {
        api.verifyCode(
            successCallback = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            referrerUserId
        )
    }


    fun registerDevice(
        temporaryLiveData: MutableLiveData<Resource<User>>
    ) {
        // Sends the stored user id with this app's package name, which may be null if no id was
        // ever saved.
        api.fetchAppInfo(
            successCallback = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            prefs.localUserId,
            BaseApplication.appContext.packageName
        )
    }


    fun syncDevice(
        temporaryLiveData: MutableLiveData<Resource<AuthResponse>>,
        isSilent: Boolean,
        isRetry: Boolean
    ) {
        // Null preferences are sent as empty strings. On success only localUserId is stored;
        // localExternalId keeps its old value.
        api.registerDevice(
            successCallback = {
                val sessionManager = UserSessionManager.instance
                sessionManager.login(it.user)
                sessionManager.setConfig(it.config)
                sessionManager.setToken(it.token)

                prefs.localUserId = it.user.id

                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            DeviceIds.getDeviceId(BaseApplication.appContext),
            prefs.curr ?: "",
            prefs.savedLang ?: "",
            isSilent,
            isRetry
        )
    }


    fun applyReferral(
        referrerUserId: String,
        appName: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        api.migrateUser(
            successCallback = {
                temporaryLiveData.postValue(
                    Resource.Success(it)
                )
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            referrerUserId,
            prefs.localUserId,
            appName
        )
    }


    fun socialLogin(
        socialLoginRequest: SocialLoginRequest,
        temporaryLiveData: MutableLiveData<Resource<User>>
    ) {

        // Stored before the request, so it remains saved even if the call fails.
        prefs.localExternalTokenId = socialLoginRequest.externalValidationToken

        api.socialLogin(
            successCallback = {
                it.user?.let { it1 -> UserSessionManager.instance.login(it1) }

                val sessionManager = UserSessionManager.instance
                sessionManager.setConfig(it.config)
                sessionManager.setToken(it.token)

                prefs.localUserId = it.user.id
                prefs.localExternalId = it.user.externalId
                temporaryLiveData.postValue(Resource.Success(it.user))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            socialLoginRequest
        )
    }


    fun linkExternalAccount(
        externalId: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        api.checkExternalId(
            successCallback = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            externalId
        )
    }

    fun setCurrency(curr: String) {
        prefs.curr = curr
    }

    fun setLocale(lang: String, curr: String) {
        prefs.saveLanguage(lang, curr)
    }

    fun shareReferralLink(
        referralLink: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        // The response body is discarded after logging its user in; observers always receive a new
        // empty ActionResult.
        api.applyReferral(
            successCallback = {
                UserSessionManager.instance.login(it.user)

                temporaryLiveData.postValue(Resource.Success(ActionResult()))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            referralLink,
            prefs.localUserId
        )
    }

    fun claimReward(
        referrerUserId: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        api.setReferrer(
            successCallback = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            referrerUserId,
            prefs.localUserId
        )
    }


    fun verifyCode(
        externalId: String,
        code: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        api.verifyReferral(
            successCallback = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            errorCallback = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            externalId,
            code
        )
    }
}
