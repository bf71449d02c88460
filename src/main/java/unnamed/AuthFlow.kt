/*
 * Coordinates account and session requests for the app. Most methods give the repository a success
 * and a failure callback and post the outcome to a LiveData supplied by the caller, as
 * Resource.Success or Resource.Error. Responses that carry a user, a config and a token are
 * installed in UserSessionManager, and the user id is saved to the preferences store; some paths
 * also save the external id. Referral, pairing and hide calls then send whatever user id the last
 * login stored.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.application.BaseApplication

/**
 * Points the store and api slots of BaseStore at AppPreferences and AccountRepository, so every
 * call here goes through those two objects.
 */
object AuthFlow : BaseStore() {


    override val store
        get() = AppPreferences

    override val api
        get() = AccountRepository

    fun getCurr(): String? = store.curr
    fun getLang(): String? = store.savedLang
    fun getLocalExternalId(): String? = store.localExternalId
    fun getLocalExternalTokenId(): String? = store.localExternalTokenId

    fun checkForRegisteredUser(
        username: String,
        password: String,
        name: String?,
        isForce: Boolean,
        externalId: String?,
        isOffer: Boolean,
        checkSameUser: Boolean,
        temporaryLiveData: MutableLiveData<Resource<AuthResponse>>
    ) {
        // Read before the request and sent as the local id, so the server gets the id that was
        // stored when the call was made.
        val localId = store.userId

        api.login(
            success = {

                if (checkSameUser && it.user.id != store.userId) {
                    // Refuses a login that resolves to a different account than the stored one. A
                    // generic ApiError is posted, and no session or stored state changes. The
                    // check reads store.userId when the response arrives, not the localId captured
                    // earlier.
                    temporaryLiveData.postValue(Resource.Error(ApiError()))
                } else {
                    val sessionManager = UserSessionManager.instance

                    // The session user, config and token are set before the ids are saved and
                    // before Success is posted, so an observer reacting to Success finds the
                    // session already filled.
                    sessionManager.login(it.user)
                    sessionManager.setConfig(it.config)
                    sessionManager.setToken(it.token)

                    store.userId = it.user.id
                    // Also keeps the response's external id; login below stores only the user id.
                    store.setLocalExternalId(it.user.externalId)
                    temporaryLiveData.postValue(Resource.Success(it))
                }
            },
            failure = {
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
        api.checkIfUsernameIsFree(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            username = username
        )
    }


    /**
     * When the config carries a server time, records it together with the local clock reading
     * taken as the response arrives. A null serverTime skips that step but still posts Success.
     */
    fun checkVersion(temporaryLiveData: MutableLiveData<Resource<ServerTimeResponse>>) {
        api.fetchConfig(
            success = {
                it.serverTime?.let { it1 ->
                    TimeSource.setServerTime(it1.toLong())
                    TimeSource.setLocalTime(System.currentTimeMillis())
                }
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            }
        )
    }


    fun generateAccount(
        username: String,
        password: String,
        name: String,
        isForce: Boolean,
        externalId: String?,
        isOffer: Boolean?,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        val localId = store.userId

        // Only posts the result; unlike checkForRegisteredUser, no session state or stored ids
        // change here.
        api.signUp(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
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
        api.getReferralParams(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            referrerUserId
        )
    }


    /**
     * Sends the stored user id with this app's package name. The returned user is only posted and
     * is not put into the session.
     */
    fun hideLogin(
        temporaryLiveData: MutableLiveData<Resource<User>>
    ) {
        api.hideLogin(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            BaseApplication.appContext.packageName
        )
    }


    /**
     * Registers this device and installs the returned session. A null currency or language in the
     * store is sent as an empty string, and isSilent and isRetry are passed through unchanged.
     */
    fun login(
        temporaryLiveData: MutableLiveData<Resource<AuthResponse>>,
        isSilent: Boolean,
        isRetry: Boolean
    ) {
        api.registerDevice(
            success = {
                val sessionManager = UserSessionManager.instance
                sessionManager.login(it.user)
                sessionManager.setConfig(it.config)
                sessionManager.setToken(it.token)

                store.userId = it.user.id

                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            DeviceIds.getDeviceId(BaseApplication.appContext),
            store.curr ?: "",
            store.savedLang ?: "",
            isSilent,
            isRetry
        )
    }


    /**
     * Sends the referrer id, the stored user id and the app name, then posts the response as is.
     */
    fun setPair(
        referrerUserId: String,
        appName: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        api.migrateUser(
            success = {
                temporaryLiveData.postValue(
                    Resource.Success(it)
                )
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            referrerUserId,
            store.userId,
            appName
        )
    }


    fun socialLogin(
        socialLoginRequest: SocialLoginRequest,
        temporaryLiveData: MutableLiveData<Resource<User>>
    ) {

        // The validation token is stored before the request is sent, so it stays saved even when
        // the social login fails.
        store.setLocalExternalTokenId(socialLoginRequest.externalValidationToken)

        // Only the user part of the response reaches observers. This happens after the session
        // config and token and both stored ids are updated.
        api.socialLogin(
            success = {
                it.user?.let { it1 -> UserSessionManager.instance.login(it1) }

                val sessionManager = UserSessionManager.instance
                sessionManager.setConfig(it.config)
                sessionManager.setToken(it.token)

                store.userId = it.user.id
                store.setLocalExternalId(it.user.externalId)
                temporaryLiveData.postValue(Resource.Success(it.user))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            socialLoginRequest
        )
    }


    fun resendCode(
        externalId: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        api.resendCode(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            externalId
        )
    }

    /**
     * Only writes to the store; no request is made.
     */
    fun setCurrency(curr: String) {
        store.setCurr(curr)
    }

    /**
     * Saves language and currency together in a single store call.
     */
    fun setLocale(lang: String, curr: String) {
        store.saveLanguage(lang, curr)
    }

    fun saveReferralLink(
        referralLink: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        // On success the returned user replaces the session user. A newly built ActionResult is
        // posted instead of the response.
        api.applyReferral(
            success = {
                UserSessionManager.instance.login(it.user)

                temporaryLiveData.postValue(Resource.Success(ActionResult()))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            referralLink,
            store.userId
        )
    }

    fun setReferrer(
        referrerUserId: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        api.setReferrer(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            referrerUserId,
            store.userId
        )
    }


    fun verifyCode(
        externalId: String,
        code: String,
        temporaryLiveData: MutableLiveData<Resource<ActionResult>>
    ) {
        api.verifyCode(
            success = {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            externalId,
            code
        )
    }
}
