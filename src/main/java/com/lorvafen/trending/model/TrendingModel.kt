/*
 * Loads trending posts for a country through TrendingService and reports the outcome through a
 * caller-supplied LiveData, filling the shared feed post cache along the way. Its other two
 * methods read and set the tutorial-popup flag in TutorialPreferences.
 */
package com.lorvafen.trending.model

import androidx.lifecycle.MutableLiveData

import com.lorvafen.feed.model.FeedRepository

import unnamed.ApiError
import unnamed.BaseStore
import unnamed.Post
import unnamed.Resource
import unnamed.TrendingService
import unnamed.TutorialPreferences

object TrendingModel : BaseStore() {

    override val store get() = TutorialPreferences
    override val api get() = TrendingService

    fun loadTrendingPosts(temporaryLiveData: MutableLiveData<Resource<List<Post>>>, country: String) {
        api.fetchTrendingPosts(
            { posts: List<Post> ->
                posts.forEach {
                    // Each post is cached under its id before the LiveData is posted, so observers
                    // can already find it in FeedRepository.postCache.
                    FeedRepository.postCache.put(it.id, it)
                }
                temporaryLiveData.postValue(Resource.Success(posts))
            },
            { error: ApiError ->
                temporaryLiveData.postValue(Resource.Error(error))
            },
            store.userId,
            country
        )
    }

    fun isCacheValid() : Boolean {
        return store.getHasSeenTutorialPopup()
    }

    fun clearCache(){
        store.markTutorialPopupSeen()
    }
}
