/*
 * A view model that passes each call to the SharedBusinessModule object and returns its result.
 * Most methods hand back a MutableLiveData of Resource for the caller to observe: presence
 * marking, credits, rewards, offerwall, withdraw status, notifications and coin updates. The
 * exception is giveInitialReward, which calls ProfileRepository2 rather than the module. The
 * camera-option and referrer methods return whatever the module returns. The view model keeps no
 * state of its own.
 */
package com.lorvafen.shared.viewModel

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.viewModel.BaseViewModel
import unnamed.ActionResult
import unnamed.EarnedCoins
import unnamed.OfferwallResponse
import unnamed.ProfileRepository2
import unnamed.Resource
import unnamed.SharedBusinessModule
import unnamed.User
import unnamed.UserLikesAndFollowsResponse
import unnamed.NotificationsResponse
import unnamed.WithdrawStatusUpdate

class SharedViewModel : BaseViewModel<SharedBusinessModule>() {

    /**
     * The getter returns the same singleton object on every access, so all instances share one
     * module.
     */
    override val businessModule: SharedBusinessModule
        get() = SharedBusinessModule

    fun markUserAsOnline(): MutableLiveData<Resource<ActionResult>> {
        return businessModule.markUserAsOnline()
    }

    fun markUserAsOffline(): MutableLiveData<Resource<ActionResult>> {
        return businessModule.markUserAsOffline()
    }

    /**
     * Despite the name, this only fetches the current user through ProfileRepository2 and grants
     * nothing here.
     */
    fun giveInitialReward(): MutableLiveData<Resource<User>> {
        return ProfileRepository2.fetchCurrentUser()
    }

    fun getUserCredits(): MutableLiveData<Resource<EarnedCoins>> {
        return businessModule.userCredits()
    }

    fun getAdditionalInterstitialReward(): MutableLiveData<Resource<EarnedCoins>> {
        return businessModule.additionalInterstitialReward()
    }

    fun getOurOwnOfferwall(): MutableLiveData<Resource<OfferwallResponse>> {
        return businessModule.ourOwnOfferwall()
    }

    fun getWithdrawStatusUpdate(): MutableLiveData<Resource<WithdrawStatusUpdate>> {
        return businessModule.withdrawStatusUpdate()
    }

    /**
     * Each emitted Resource carries a Long coin value.
     */
    fun onCoinsUpdates(): MutableLiveData<Resource<Long>> {
        return businessModule.coinsUpdates()
    }

    fun getUserNotifications(): MutableLiveData<Resource<NotificationsResponse>> {
        return businessModule.userNotifications()
    }

    fun onCoinsIncreaseUpdates(): MutableLiveData<Resource<Long>> {
        return businessModule.coinsIncreaseUpdates()
    }

    /**
     * The read here pairs with persistHideCameraOption below, which stores the flag through the
     * same module.
     */
    fun shouldHideCameraOption() = businessModule.shouldHideCameraOption()

    fun persistHideCameraOption() = businessModule.persistHideCameraOption()

    /**
     * The tag is passed to the module unchanged; no check happens here.
     */
    fun setOfferShown(offerPopupTag: String): MutableLiveData<Resource<ActionResult>> =
        businessModule.setOfferShown(offerPopupTag)

    fun watchVideoForMoreLikes(): MutableLiveData<Resource<UserLikesAndFollowsResponse>> =
        businessModule.watchVideoForMoreLikes()

    fun getReferrerId() = businessModule.referrerId()

    /**
     * Returns nothing, so callers cannot observe whether persisting succeeded.
     */
    fun persistReferrerId(referrerId: String) {
        businessModule.persistReferrerId(referrerId)
    }

}
