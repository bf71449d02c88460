/*
 * Exposes feed, post, comment, moderation and offer operations to the UI by forwarding calls to
 * the FeedLiveDataRepository object and returning the MutableLiveData it produces, so screens
 * observe Resource-wrapped results instead of calling the repository themselves. No state is kept
 * here; seen-post tracking and the post cache live behind the repository calls. getProfilePosts is
 * the one method that bypasses businessModule and calls ProfileRepository2 instead.
 */
package com.lorvafen.feed.viewModel

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.viewModel.BaseViewModel
import unnamed.ActionResult
import unnamed.EarnedCoins
import unnamed.Comment
import unnamed.FeedLiveDataRepository
import unnamed.PackageInfoResponse
import unnamed.PackageRewardResponse
import unnamed.PackageStatusResponse
import unnamed.Post
import unnamed.PostByIdResponse
import unnamed.PostDetailsResponse
import unnamed.ProfileRepository2
import unnamed.Resource
import unnamed.TrackInstallResponse

/**
 * All data operations that are needed on feed
 *
 */
class FeedViewModel : BaseViewModel<FeedLiveDataRepository>() {

    /**
     * Overrides BaseViewModel's businessModule with a getter that returns the
     * FeedLiveDataRepository object, so every forwarding method below reaches the same singleton
     * instance.
     */
    override val businessModule: FeedLiveDataRepository
        get() = FeedLiveDataRepository

    /**
     * Callers observe the returned LiveData for the EarnedCoins granted on completing
     * registration; nothing is cached here, so each call hands back whatever the repository
     * creates.
     */
    fun completeSiteRegistration(): MutableLiveData<Resource<EarnedCoins>> {
        return businessModule.completeSiteRegistration()
    }

    /**
     * offset is forwarded unchanged; no paging arithmetic happens in this class.
     */
    fun getFeed(offset: Int): MutableLiveData<Resource<List<Post>>> {
        return businessModule.getFeed(offset)
    }

    /**
     * Returns nothing to observe; the seen post's id only reaches the repository's onPostSeen.
     */
    fun onPostSeen(postId: String) {
        businessModule.onPostSeen(postId)
    }

    /**
     * The only effect is the repository's sendSeenPosts; no result is returned.
     */
    fun sendSeenPosts() {
        businessModule.sendSeenPosts()
    }

    /**
     * followUser and unfollowUser share a parameter and both yield an ActionResult; only the
     * repository method they reach differs.
     */
    fun followUser(userIdToFollow: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.followUser(userIdToFollow)
    }

    fun unfollowUser(userIdToFollow: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.unfollowUser(userIdToFollow)
    }

    /**
     * The observer receives a PostByIdResponse, not a Post, so code expecting the liked post must
     * unwrap it from that response.
     */
    fun likePost(postId: String): MutableLiveData<Resource<PostByIdResponse>> {
        return businessModule.likePost(postId)
    }

    /**
     * Answers synchronously from the repository's hasPostInCache, unlike the other methods here,
     * which return LiveData.
     */
    fun hasPostInCache(postId: String): Boolean {
        return businessModule.hasPostInCache(postId)
    }

    /**
     * getUpdatedPost and getPost have the same signature and result type; the only difference
     * visible here is the repository method called, so check it before swapping one for the other.
     */
    fun getUpdatedPost(postId: String): MutableLiveData<Resource<Post>> {
        return businessModule.getUpdatedPost(postId)
    }

    fun getPost(postId: String): MutableLiveData<Resource<Post>> {
        return businessModule.getPost(postId)
    }

    fun getAllLikes(postId: String): MutableLiveData<Resource<PostDetailsResponse>> {
        return businessModule.getAllLikes(postId)
    }

    /**
     * offset defaults to 0, so callers that omit it request comments starting from the beginning.
     */
    fun getAllCommentsOnPost(postId: String, offset: Int = 0): MutableLiveData<Resource<List<Comment>>> {
        return businessModule.getAllCommentsOnPost(postId, offset)
    }

    fun commentPost(postId: String, content: String): MutableLiveData<Resource<Comment>> {
        return businessModule.commentPost(postId, content)
    }

    /**
     * Passes postId, content and commentId to commentPostOnThread in that order.
     */
    fun commentPostOnThread(postId: String, content: String, commentId: String): MutableLiveData<Resource<Comment>> {
        return businessModule.commentPostOnThread(postId, content, commentId)
    }

    fun reportPost(postId: String, reason: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.reportPost(postId, reason)
    }

    fun reportProfile(userId: String, reason: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.reportProfile(userId, reason)
    }

    fun blockProfile(userId: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.blockProfile(userId)
    }

    /**
     * isThread is forwarded unchanged to deleteComment.
     */
    fun deleteComment(commentId: String, isThread: Boolean): MutableLiveData<Resource<ActionResult>> {
        return businessModule.deleteComment(commentId, isThread)
    }

    /**
     * photoName is passed to the repository together with postId for the delete.
     */
    fun deletePost(postId: String, photoName: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.deletePost(postId, photoName)
    }

    fun getOfferwallForUser(): MutableLiveData<Resource<PackageRewardResponse>> {
        return businessModule.getOfferwallForUser()
    }

    /**
     * The only offer call whose payload type is nullable, so observers must handle a successful
     * Resource that carries no PackageInfoResponse.
     */
    fun getOfferwallForAndroidUser(): MutableLiveData<Resource<PackageInfoResponse?>> {
        return businessModule.getOfferwallForAndroidUser()
    }

    fun updateOfferForApp(appName: String): MutableLiveData<Resource<PackageInfoResponse>> {
        return businessModule.updateOfferForApp(appName)
    }

    fun startOffer(appName: String): MutableLiveData<Resource<TrackInstallResponse>> {
        return businessModule.startOffer(appName)
    }

    /**
     * Unlike the other methods, this calls the ProfileRepository2 object directly rather than
     * businessModule; excludeIds is passed through as given.
     */
    fun getProfilePosts(profileId: String, postId: String, excludeIds: List<String>): MutableLiveData<Resource<List<Post>>> {
        return ProfileRepository2.fetchRelatedPosts(profileId, postId, excludeIds)
    }

    /**
     * Pages by offset in the same way as getFeed, scoped to one tag.
     */
    fun getTagPosts(tag: String, offset: Int): MutableLiveData<Resource<List<Post>>> {
        return businessModule.getTagPosts(tag, offset)
    }

    fun getIntroOffer(): MutableLiveData<Resource<PackageStatusResponse>> {
        return businessModule.getIntroOffer()
    }
}
