package com.lorvafen.invitefriend.model

import androidx.lifecycle.MutableLiveData
import unnamed.BaseStore
import unnamed.EmptyObject
import unnamed.InviteRemoteSource
import unnamed.RequestError
import unnamed.Resource
import unnamed.UserReferral

object InviteModel : BaseStore() {
    override val localDataSourceStore: EmptyObject
        get() = EmptyObject.instance

    override val remoteDataSourceStore: InviteRemoteSource
        get() = InviteRemoteSource.instance

    /**
     * postValue lets the callbacks run on any thread. Success wraps the list in Resource.Success,
     * and failure wraps the RequestError in Resource.Error.
     */
    fun loadReferrals(temporaryLiveData: MutableLiveData<Resource<ArrayList<UserReferral>?>?>) {
        remoteDataSourceStore.fetchReferrals(
            { response: ArrayList<UserReferral> ->
                temporaryLiveData.postValue(
                    Resource.Success(
                        response
                    )
                )
            },
            { error: RequestError -> temporaryLiveData.postValue(Resource.Error(error)) },
            localDataSourceStore.getAuthToken()
        )
    }
}
