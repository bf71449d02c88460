/*
 * Gives the search screen its actions. People, post and tag searches go to SearchRepository with a
 * type string of "user", "post" or "tag". Feed paging and the post and follow actions go straight
 * to FeedLiveDataRepository. Every method except onPostSeen returns the repository's
 * MutableLiveData for the caller to observe; onPostSeen returns nothing.
 */
package com.lorvafen.search.viewModel

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.viewModel.BaseViewModel
import unnamed.ActionResult
import unnamed.Comment
import unnamed.FeedLiveDataRepository
import unnamed.Post
import unnamed.PostByIdResponse
import unnamed.Resource
import unnamed.SearchRepository
import unnamed.SearchResult

class SearchViewModel:BaseViewModel<SearchRepository>() {

    /**
     * offset is handed to the feed repository unchanged to choose which page of suggested posts to
     * load.
     */
    fun getSuggestedFeed(offset:Int):MutableLiveData<Resource<List<Post>>>{
        return FeedLiveDataRepository.getSuggestedFeed(offset)

    }

    fun getPeople(searchPhrase: String): MutableLiveData<Resource<SearchResult>> {
        return businessModule.search("user",searchPhrase)
    }

    fun getPosts(searchPhrase: String): MutableLiveData<Resource<SearchResult>> {
        return businessModule.search("post",searchPhrase)
    }

    fun getTags(searchPhrase: String): MutableLiveData<Resource<SearchResult>> {
        return businessModule.search("tag",searchPhrase)
    }

    fun onPostSeen(postId: String) {

        FeedLiveDataRepository.onPostSeen(postId)
    }

    fun likePost(postId: String): MutableLiveData<Resource<PostByIdResponse>> {

        return FeedLiveDataRepository.likePost(postId)
    }

    fun deletePost(postId: String,photoName: String): MutableLiveData<Resource<ActionResult>> {

        return FeedLiveDataRepository.deletePost(postId,photoName)
    }

    fun unfollowUser(userIdToFollow: String): MutableLiveData<Resource<ActionResult>> {
        return FeedLiveDataRepository.unfollowUser(userIdToFollow)
    }

    fun commentPost(postId: String, content: String): MutableLiveData<Resource<Comment>> {
        return FeedLiveDataRepository.commentPost(postId,content)
    }

    fun reportPost(postId: String, reason: String): MutableLiveData<Resource<ActionResult>> {
        return FeedLiveDataRepository.reportPost(postId,reason)
    }

    fun followUser(userIdToFollow: String): MutableLiveData<Resource<ActionResult>> {
        return FeedLiveDataRepository.followUser(userIdToFollow)
    }

    /**
     * Unlike a getter, this initializer reads SearchRepository once, when the view model is
     * constructed, and keeps that reference.
     */
    override val businessModule: SearchRepository = SearchRepository

}
