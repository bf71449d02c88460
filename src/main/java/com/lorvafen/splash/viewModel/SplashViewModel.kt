package com.lorvafen.splash.viewModel

import com.lorvafen.base.viewModel.BaseViewModel

import unnamed.ProfileRepository
import unnamed.SocialLoginRequest
import unnamed.SplashBusinessModule

/**
 * Every call goes to SplashBusinessModule except the two photo uploads, which call
 * ProfileRepository directly.
 */
class SplashViewModel : BaseViewModel<SplashBusinessModule>() {
    override fun getBusinessModule() = SplashBusinessModule

    fun hideLogin() = getBusinessModule().hideLogin()


    /**
     * Arguments are passed on as username, password, name, unlike the order here. Keep them
     * matched by position if either signature changes.
     */
    fun checkForRegisteredUser(username: String,
                               name: String? = null,
                               password: String,
                               isForce: Boolean = false,
                               externalId: String? = null,
                               isFromAutomaticPair: Boolean = false,
                               isOffer: Boolean = false) =
        getBusinessModule().checkForRegisteredUser(username, password, name, isForce, externalId, isFromAutomaticPair, isOffer)

    fun populateUser(socialLoginRequest: SocialLoginRequest) =
        getBusinessModule().populateUser(socialLoginRequest)

    fun checkIfUsernameIsFree(username: String) = getBusinessModule().checkIfUsernameIsFree(username)

    /**
     * Goes straight to ProfileRepository and skips the business module.
     */
    fun uploadUserPhoto(photoSmallUrl: String, photo: String) =
        ProfileRepository.uploadPhoto(photoSmallUrl, photo)

    fun uploadUserPhotoWithUrl(photoSmallUrl: String, photoUrl: String) =
        ProfileRepository.uploadPhotoUrls(photoSmallUrl, photoUrl)

    fun login(waitForApproval: Boolean = false, isWithVPN: Boolean = false) =
        getBusinessModule().login(waitForApproval, isWithVPN)

    fun setPair(referrerUserId: String, appName: String) = getBusinessModule().setPair(referrerUserId, appName)

    fun checkVersion() = getBusinessModule().checkVersion()

    /**
     * Like checkForRegisteredUser, this passes password before name. isOffer is nullable here and
     * is passed on as it is.
     */
    fun generateAccount(username: String,
                  name: String,
                  password: String,
                  isForce: Boolean = false,
                  externalId: String? = null,
                  isOffer: Boolean? = false) =
        getBusinessModule().generateAccount(username, password, name, isForce, externalId, isOffer)

    fun getLang() = getBusinessModule().getLang()

    fun getCurr() = getBusinessModule().getCurr()

    fun saveLangAndCurrLocally(lang: String, curr: String) =
        getBusinessModule().saveLangAndCurrLocally(lang, curr)

    fun saveReferralLink(referralLink: String) = getBusinessModule().saveReferralLink(referralLink)

    fun setReferrer(referrerUserId: String) = getBusinessModule().setReferrer(referrerUserId)

    fun saveCurrLocally(curr: String) = getBusinessModule().saveCurrLocally(curr)

    fun getReferralParams(referrerUserId: String) = getBusinessModule().getReferralParams(referrerUserId)

    fun getLocalExternalId() = getBusinessModule().getLocalExternalId()

    fun getLocalExternalTokenId() = getBusinessModule().getLocalExternalTokenId()

    fun verifyCode(externalId: String, code: String) = getBusinessModule().verifyCode(externalId, code)

    fun resendCode(externalId: String) = getBusinessModule().resendCode(externalId)

}
