/*
 * Gives the app shell's screens Resource-wrapped LiveData for coins, presence, offers and
 * notifications, and passes a few stored values straight through. Most calls hand their LiveData
 * to a CreditSocketManager method. ourOwnOfferwall and userNotifications instead call its api with
 * lambdas that post Success or Error. Because postValue is used, an observer sees only the latest
 * of several values posted before the main thread runs them, so Loading can be skipped when a
 * result comes first.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * LiveData layer of the app shell over CreditSocketManager. Request methods return a new LiveData
 * with Loading already posted; the update methods hand a new LiveData to the socket, which posts
 * every later update to it (replacing the one handed over before).
 */
object SharedBusinessModule : BaseRepository<CreditSocketManager>() {

    /**
     * A getter, so each use refers to the CreditSocketManager object itself.
     */
    override val repository: CreditSocketManager
        get() = CreditSocketManager

    fun markUserAsOnline(): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        repository.markUserAsOnline(result)
        return result
    }

    fun markUserAsOffline(): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        repository.markUserAsOffline(result)
        return result
    }

    fun userCredits(): MutableLiveData<Resource<EarnedCoins>> {
        val result = MutableLiveData<Resource<EarnedCoins>>()
        result.postValue(Resource.Loading())
        repository.fetchBalance(result)
        return result
    }

    fun additionalInterstitialReward(): MutableLiveData<Resource<EarnedCoins>> {
        val result = MutableLiveData<Resource<EarnedCoins>>()
        result.postValue(Resource.Loading())
        repository.getAdditionalInterstitialReward(result)
        return result
    }

    fun ourOwnOfferwall(): MutableLiveData<Resource<OfferwallResponse>> {
        val result = MutableLiveData<Resource<OfferwallResponse>>()
        result.postValue(Resource.Loading())
        // The store's userId is read when the call starts. The two lambdas turn the api's result
        // into Success or Error on this LiveData.
        repository.api.fetchOurOwnOfferwall(
            { result.postValue(Resource.Success(it)) },
            { result.postValue(Resource.Error(it)) },
            repository.store.userId
        )
        return result
    }

    fun userNotifications(): MutableLiveData<Resource<NotificationsResponse>> {
        val result = MutableLiveData<Resource<NotificationsResponse>>()
        result.postValue(Resource.Loading())
        repository.api.fetchUserNotifications(
            { result.postValue(Resource.Success(it)) },
            { result.postValue(Resource.Error(it)) },
            repository.store.userId
        )
        return result
    }

    fun withdrawStatusUpdate(): MutableLiveData<Resource<WithdrawStatusUpdate>> {
        val result = MutableLiveData<Resource<WithdrawStatusUpdate>>()
        // Unlike the request methods, nothing is posted first, so an observer sees no value until
        // the socket pushes one.
        repository.setUserStatusLiveData(result)
        return result
    }

    fun coinsUpdates(): MutableLiveData<Resource<Long>> {
        val result = MutableLiveData<Resource<Long>>()
        // Two separate Long feeds: this LiveData goes through setBalanceLiveData, while
        // coinsIncreaseUpdates goes through setEarnedCoinsLiveData, so an observer must subscribe
        // to the right one.
        repository.setBalanceLiveData(result)
        return result
    }

    fun coinsIncreaseUpdates(): MutableLiveData<Resource<Long>> {
        val result = MutableLiveData<Resource<Long>>()
        repository.setEarnedCoinsLiveData(result)
        return result
    }

    /**
     * Synchronous pass-throughs with no LiveData; CreditSocketManager answers and stores the flag.
     */
    fun shouldHideCameraOption(): Boolean = repository.shouldHideCameraOption()

    fun persistHideCameraOption() = repository.persistHideCameraOption()

    /**
     * offerPopupTag is passed to CreditSocketManager unchanged, together with the LiveData for the
     * answer.
     */
    fun setOfferShown(offerPopupTag: String): MutableLiveData<Resource<ActionResult>> {
        val result = MutableLiveData<Resource<ActionResult>>()
        result.postValue(Resource.Loading())
        repository.setOfferShown(offerPopupTag, result)
        return result
    }

    fun watchVideoForMoreLikes(): MutableLiveData<Resource<UserLikesAndFollowsResponse>> {
        val result = MutableLiveData<Resource<UserLikesAndFollowsResponse>>()
        result.postValue(Resource.Loading())
        // The answer is the UserLikesAndFollowsResponse produced by fetchLikesAndFollows.
        repository.fetchLikesAndFollows(result)
        return result
    }

    /**
     * The referrer id is read from CreditSocketManager's property and written through its
     * setReferrerId.
     */
    fun referrerId(): String = repository.referrerId

    fun persistReferrerId(referrerId: String) = repository.setReferrerId(referrerId)
}
