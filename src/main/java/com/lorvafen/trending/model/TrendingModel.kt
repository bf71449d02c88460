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

    override fun getBusinessModule() = TutorialPreferences.instance
    override fun getTrendingService() = TrendingService

    fun loadTrendingPosts(temporaryLiveData: MutableLiveData<Resource<List<Post>>>, country: String) {
        getTrendingService().fetchTrendingPosts(
            { posts: List<Post> ->
                posts.forEach {
                    // Each post goes into the feed post cache, keyed by id, before success is
                    // posted, so observers reacting to the list find the posts there.
                    FeedRepository.getPostCache().put(it.id, it)
                }
                // postValue rather than setValue, so the callback may run off the main thread.
                temporaryLiveData.postValue(Resource.Success(posts))
            },
            { error: ApiError ->
                temporaryLiveData.postValue(Resource.Error(error))
            },
            getBusinessModule().getApiProvider(),
            country
        )
    }

    /**
     * Returns the tutorial-popup flag. No post cache is read.
     */
    fun isCacheValid() : Boolean {
        return getBusinessModule().hasSeenTutorialPopup
    }

    /**
     * Only marks the tutorial popup as seen. No cached posts are removed.
     */
    fun clearCache(){
        getBusinessModule().markTutorialPopupSeen()
    }
}
