/*
 * Exposes splash-screen account operations to the UI by forwarding each call to the
 * SplashBusinessModule object. The exceptions are the two photo uploads, which go straight to
 * ProfileRepository2. The methods keep no state of their own and return whatever the module or
 * repository returns.
 */
package com.lorvafen.splash.viewModel

import com.lorvafen.base.viewModel.BaseViewModel

import unnamed.ProfileRepository2
import unnamed.SocialLoginRequest
import unnamed.SplashBusinessModule

class SplashViewModel : BaseViewModel<SplashBusinessModule>() {
    /**
     * The getter returns the same SplashBusinessModule object on every access, so every call
     * reaches one shared object.
     */
    override val businessModule: SplashBusinessModule get() = SplashBusinessModule

    fun hideLogin() = businessModule.hideLogin()


    /**
     * Parameters are reordered when forwarded: the module receives username, password, then name.
     * Because name is second here, callers passing arguments by position must follow this method's
     * order, not the module's.
     */
    fun checkForRegisteredUser(username: String,
                               name: String? = null,
                               password: String,
                               isForce: Boolean = false,
                               externalId: String? = null,
                               isFromAutomaticPair: Boolean = false,
                               isOffer: Boolean = false) =
        businessModule.checkForRegisteredUser(username, password, name, isForce, externalId, isFromAutomaticPair, isOffer)

    fun populateUser(socialLoginRequest: SocialLoginRequest) =
        businessModule.populateUser(socialLoginRequest)

    fun checkIfUsernameIsFree(username: String) = businessModule.checkIfUsernameIsFree(username)

    /**
     * Photo uploads bypass the business module and call ProfileRepository2 directly.
     */
    fun uploadUserPhoto(photoSmallUrl: String, photo: String) =
        ProfileRepository2.uploadUserPhoto(photoSmallUrl, photo)

    fun uploadUserPhotoWithUrl(photoSmallUrl: String, photoUrl: String) =
        ProfileRepository2.uploadUserPhotoWithUrl(photoSmallUrl, photoUrl)

    /**
     * Both flags default to false, so a bare login() passes false for each.
     */
    fun login(waitForApproval: Boolean = false, isWithVPN: Boolean = false) =
        businessModule.login(waitForApproval, isWithVPN)

    fun setPair(referrerUserId: String, appName: String) = businessModule.setPair(referrerUserId, appName)

    fun checkVersion() = businessModule.checkVersion()

    /**
     * This method also reorders to username, password, name. isOffer is nullable here and is
     * passed through as it is, including null.
     */
    fun generateAccount(username: String,
                  name: String,
                  password: String,
                  isForce: Boolean = false,
                  externalId: String? = null,
                  isOffer: Boolean? = false) =
        businessModule.generateAccount(username, password, name, isForce, externalId, isOffer)

    fun getLang() = businessModule.getLang()

    fun getCurr() = businessModule.getCurr()

    fun saveLangAndCurrLocally(lang: String, curr: String) =
        businessModule.saveLangAndCurrLocally(lang, curr)

    fun saveReferralLink(referralLink: String) = businessModule.saveReferralLink(referralLink)

    fun setReferrer(referrerUserId: String) = businessModule.setReferrer(referrerUserId)

    fun saveCurrLocally(curr: String) = businessModule.saveCurrLocally(curr)

    fun getReferralParams(referrerUserId: String) = businessModule.getReferralParams(referrerUserId)

    fun getLocalExternalId() = businessModule.getLocalExternalId()

    fun getLocalExternalTokenId() = businessModule.getLocalExternalTokenId()

    fun verifyCode(externalId: String, code: String) = businessModule.verifyCode(externalId, code)

    fun resendCode(externalId: String) = businessModule.resendCode(externalId)

}
