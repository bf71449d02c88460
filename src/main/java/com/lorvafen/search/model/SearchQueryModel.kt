package com.lorvafen.search.model

import androidx.lifecycle.MutableLiveData
import unnamed.ApiError
import unnamed.BaseStore
import unnamed.Resource
import unnamed.SearchConfig
import unnamed.SearchDataSource
import unnamed.SearchResult

object SearchQueryModel: BaseStore(){

    /**
     * These getters re-read INSTANCE on every access instead of caching it.
     */
    override val config: SearchConfig
        get() = SearchConfig.INSTANCE

    override val dataSource: SearchDataSource
        get() = SearchDataSource.INSTANCE

    /**
     * Results go into the caller's LiveData, as Success with the result or as Error with the
     * ApiError.
     */
    fun search(temporaryLiveData:MutableLiveData<Resource<SearchResult>>,
                           type:String, searchPhrase:String){

        dataSource.query(SearchSuccessCallback(temporaryLiveData),
            SearchErrorCallback(temporaryLiveData),
            config.defaultOptions,type,searchPhrase)
    }

    private class SearchSuccessCallback(private val temporaryLiveData:MutableLiveData<Resource<SearchResult>>)
        : Function1<SearchResult, Unit> {

        override fun invoke(it: SearchResult) {

            // postValue works from any thread, but values posted in quick succession may be merged
            // so only the latest arrives.
            temporaryLiveData.postValue(Resource.Success(it))

        }

    }

    private class SearchErrorCallback(private val temporaryLiveData:MutableLiveData<Resource<SearchResult>>)
        : Function1<ApiError, Unit> {

        override fun invoke(it: ApiError) {

            temporaryLiveData.postValue(Resource.Error(it))

        }

    }

}
