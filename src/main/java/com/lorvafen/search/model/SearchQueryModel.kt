/*
 * Runs a search through SearchDataSource and delivers the outcome into a LiveData that the caller
 * supplies. search wraps that LiveData in one success callback and one error callback. It passes
 * both to api.query along with the stored userId, the type and the phrase, and each callback posts
 * a Resource.Success or a Resource.Error.
 */
package com.lorvafen.search.model

import androidx.lifecycle.MutableLiveData
import unnamed.ApiError
import unnamed.BaseStore
import unnamed.EmptyObject
import unnamed.Resource
import unnamed.SearchDataSource
import unnamed.SearchResult

object SearchQueryModel: BaseStore(){

    /**
     * These getters return the objects on every access instead of caching them.
     */
    override val store: EmptyObject
        get() = EmptyObject

    override val api: SearchDataSource
        get() = SearchDataSource

    fun search(temporaryLiveData:MutableLiveData<Resource<SearchResult>>,
                           type:String, searchPhrase:String){

        api.query(SearchSuccessCallback(temporaryLiveData),
            SearchErrorCallback(temporaryLiveData),
            store.userId,type,searchPhrase)
    }

    private class SearchSuccessCallback(private val temporaryLiveData:MutableLiveData<Resource<SearchResult>>)
        : Function1<SearchResult, Unit> {

        override fun invoke(it: SearchResult) {

            // postValue can be called from a background thread; if several values are posted
            // before the main thread runs, only the last one is delivered.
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
