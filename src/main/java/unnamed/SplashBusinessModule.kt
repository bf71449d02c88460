/*
 * Starts AuthFlow's sign-in, sign-up, version, referral and code-verification requests, each
 * writing its outcome into the LiveData made here for it. The language, currency and external-id
 * reads and writes pass straight through. Nothing is kept in this object; AuthFlow holds every
 * stored value. The getters answer synchronously and may return null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * LiveData layer of the start and sign-in screens over AuthFlow. Every request method returns a
 * new LiveData with Loading already posted, so each caller observes only its own request.
 */
object SplashBusinessModule : BaseRepository<AuthFlow>() {

    /**
     * A getter, so each use refers to the AuthFlow object itself.
     */
    override val repository: AuthFlow
        get() = AuthFlow

    /** Skips sign-in: registers this device for the stored user. */
    fun hideLogin(): MutableLiveData<Resource<User>> {
        val result = MutableLiveData<Resource<User>>()
        result.postValue(Resource.Loading())
        repository.hideLogin(result)
        return result
    }

    /** isFromAutomaticPair asks to accept only the user already stored on this device. */
    fun checkForRegisteredUser(
        username: String,
        password: String,
        name: String?,
        isForce: Boolean,
        externalId: String?,
        isFromAutomaticPair: Boolean,
        isOffer: Boolean
    ): MutableLiveData<Resource<AuthResponse>> {
        val result = MutableLiveData<Resource<AuthResponse>>()
        result.postValue(Resource.Loading())
        // Mind the argument order: isOffer is passed before isFromAutomaticPair, the reverse of
        // this method's parameters. Reordering either list without the other would swap the two
        // flags.
        repository.checkForRegisteredUser(username, password, name, isForce, externalId, isOffer, isFromAutomaticPair, result)
        return result
    }

    fun populateUser(socialLoginRequest: SocialLoginRequest): MutableLiveData<Resource<User>> {
        val result = MutableLiveData<Resource<User>>()
        result.postValue(Resource.Loading())
        // Signs in with the social account's details. Unlike the other sign-in calls, its LiveData
        // carries a User rather than an AuthResponse.
        repository.socialLogin(socialLoginRequest, result)
        return result
    }

    fun checkIfUsernameIsFree(username: String): MutableLiveData<Resource<UsernameResponse>> {
        val result = MutableLiveData<Resource<UsernameResponse>>()
        result.postValue(Resource.Loading())
        repository.checkUsername(username, result)
        return result
    }

    fun login(waitForApproval: Boolean, isWithVPN: Boolean): MutableLiveData<Resource<AuthResponse>> {
        val result = MutableLiveData<Resource<AuthResponse>>()
        result.postValue(Resource.Loading())
        // Both flags reach AuthFlow.login unchanged, after the LiveData, which comes first in that
        // call.
        repository.login(result, waitForApproval, isWithVPN)
        return result
    }

    fun setPair(referrerUserId: String, appName: String): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        // Passes appName along with the referrer id, which setReferrer below does not.
        repository.setPair(referrerUserId, appName, result)
        return result
    }

    fun checkVersion(): MutableLiveData<Resource<ServerTimeResponse>> {
        val result = MutableLiveData<Resource<ServerTimeResponse>>()
        result.postValue(Resource.Loading())
        repository.checkVersion(result)
        return result
    }

    fun generateAccount(
        username: String,
        password: String,
        name: String,
        isForce: Boolean,
        externalId: String?,
        isOffer: Boolean?
    ): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        // Unlike checkForRegisteredUser, name is required here and isOffer may be null. Both go to
        // AuthFlow.generateAccount as they are.
        repository.generateAccount(username, password, name, isForce, externalId, isOffer, result)
        return result
    }

    fun getLang(): String? = repository.getLang()

    fun getCurr(): String? = repository.getCurr()

    /**
     * Saves language and currency together through setLocale, while saveCurrLocally writes only
     * the currency through setCurrency.
     */
    fun saveLangAndCurrLocally(lang: String, curr: String) = repository.setLocale(lang, curr)

    fun saveCurrLocally(curr: String) = repository.setCurrency(curr)

    fun saveReferralLink(referralLink: String): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        repository.saveReferralLink(referralLink, result)
        return result
    }

    fun setReferrer(referrerUserId: String): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        repository.setReferrer(referrerUserId, result)
        return result
    }

    fun getReferralParams(referrerUserId: String): MutableLiveData<Resource<ReferralResponse>> {
        val result = MutableLiveData<Resource<ReferralResponse>>()
        result.postValue(Resource.Loading())
        // Maps to AuthFlow.fetchReferralInfo; the answer is a ReferralResponse.
        repository.fetchReferralInfo(referrerUserId, result)
        return result
    }

    /**
     * Synchronous reads of the external id and its token id as AuthFlow keeps them on the device.
     */
    fun getLocalExternalId(): String? = repository.getLocalExternalId()

    fun getLocalExternalTokenId(): String? = repository.getLocalExternalTokenId()

    fun verifyCode(externalId: String, code: String): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        // externalId and code are passed in that order, and the answer is a plain ActionResult.
        repository.verifyCode(externalId, code, result)
        return result
    }

    /** Asks for a new code for the external account. */
    fun resendCode(externalId: String): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        repository.resendCode(externalId, result)
        return result
    }
}
