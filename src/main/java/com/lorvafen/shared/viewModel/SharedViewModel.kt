package com.lorvafen.shared.viewModel

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.viewModel.BaseViewModel
import unnamed.ActionResult
import unnamed.AnalyticsEvent2
import unnamed.OfferwallResponse
import unnamed.ProfileRepository2
import unnamed.Resource
import unnamed.SharedBusinessModule
import unnamed.User
import unnamed.UserLikesAndFollowsResponse
import unnamed.NotificationsResponse
import unnamed.WithdrawStatusUpdate

/**
 * Each call returns the LiveData produced by SharedBusinessModule, so observers receive that
 * module's results.
 */
class SharedViewModel : BaseViewModel<SharedBusinessModule>() {

    /**
     * Returns the single SharedBusinessModule object, so every instance of this view model shares
     * one module.
     */
    override fun getBusinessModule(): SharedBusinessModule {
        return SharedBusinessModule
    }

    fun markUserAsOnline(): MutableLiveData<Resource<ActionResult>> {
        return getBusinessModule().markUserAsOnline()
    }

    fun markUserAsOffline(): MutableLiveData<Resource<ActionResult>> {
        return getBusinessModule().markUserAsOffline()
    }

    /**
     * Unlike the other calls, this goes to ProfileRepository2 and yields the current user rather
     * than using the business module.
     */
    fun giveInitialReward(): MutableLiveData<Resource<User>> {
        return ProfileRepository2.fetchCurrentUser()
    }

    fun getUserCredits(): MutableLiveData<Resource<AnalyticsEvent2>> {
        return getBusinessModule().userCredits()
    }

    fun getAdditionalInterstitialReward(): MutableLiveData<Resource<AnalyticsEvent2>> {
        return getBusinessModule().additionalInterstitialReward()
    }

    fun getOurOwnOfferwall(): MutableLiveData<Resource<OfferwallResponse>> {
        return getBusinessModule().ourOwnOfferwall()
    }

    fun getWithdrawStatusUpdate(): MutableLiveData<Resource<WithdrawStatusUpdate>> {
        return getBusinessModule().withdrawStatusUpdate()
    }

    fun onCoinsUpdates(): MutableLiveData<Resource<Long>> {
        return getBusinessModule().coinsUpdates()
    }

    fun getUserNotifications(): MutableLiveData<Resource<NotificationsResponse>> {
        return getBusinessModule().userNotifications()
    }

    fun onCoinsIncreaseUpdates(): MutableLiveData<Resource<Long>> {
        return getBusinessModule().coinsIncreaseUpdates()
    }

    fun shouldHideCameraOption() = getBusinessModule().shouldHideCameraOption()

    fun persistHideCameraOption() = getBusinessModule().persistHideCameraOption()

    fun setOfferShown(offerPopupTag: String): MutableLiveData<Resource<ActionResult>> =
        getBusinessModule().setOfferShown(offerPopupTag)

    fun watchVideoForMoreLikes(): MutableLiveData<Resource<UserLikesAndFollowsResponse>> =
        getBusinessModule().watchVideoForMoreLikes()

    /**
     * Reads back whatever persistReferrerId last stored through the same module.
     */
    fun getReferrerId() = getBusinessModule().referrerId()

    fun persistReferrerId(referrerId: String) {
        getBusinessModule().persistReferrerId(referrerId)
    }

}
