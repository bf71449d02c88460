/*
 * Loads the current user's referrals from InviteRemoteSource and publishes them into a LiveData
 * supplied by the caller, as Resource.Success on a response or Resource.Error on an ApiError. The
 * user id sent comes from the EmptyObject store.
 */
package com.lorvafen.invitefriend.model

import androidx.lifecycle.MutableLiveData
import unnamed.ApiError
import unnamed.BaseStore
import unnamed.EmptyObject
import unnamed.InviteRemoteSource
import unnamed.Resource
import unnamed.UserReferral

object InviteModel : BaseStore() {
    override val store: EmptyObject
        get() = EmptyObject

    override val api: InviteRemoteSource
        get() = InviteRemoteSource

    /**
     * postValue lets either callback run off the main thread; observers receive the value on the
     * main thread.
     */
    fun loadReferrals(temporaryLiveData: MutableLiveData<Resource<ArrayList<UserReferral>?>?>) {
        api.fetchReferrals(
            { response: ArrayList<UserReferral> ->
                temporaryLiveData.postValue(
                    Resource.Success(
                        response
                    )
                )
            },
            { error: ApiError -> temporaryLiveData.postValue(Resource.Error(error)) },
            store.userId
        )
    }
}
