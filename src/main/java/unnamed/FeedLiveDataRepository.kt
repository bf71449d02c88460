package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.feed.model.FeedRepository

/**
 * Each fetch method creates a fresh LiveData per call, so an observer of an earlier one never sees
 * later results.
 */
object FeedLiveDataRepository : BaseRepository<FeedRepository>() {

    /**
     * Every method goes through this, so all calls share the single FeedRepository object.
     */
    override val repository get() = FeedRepository

    /**
     * offset goes to the model unchanged. No bounds are checked here, so paging rules live in the
     * model.
     */
    fun fetchFollowers(offset: Int): MutableLiveData<Resource<List<Post>>> {
        return MutableLiveData<Resource<List<Post>>>().apply {
            // Loading is posted before the model is handed the LiveData. postValue coalesces: if
            // the model posts a result before the main thread runs, observers see only the result,
            // never Loading.
            postValue(Resource.Loading())
            repository.fetchFeedBatch(this, offset)
        }
    }

    fun fetchFeed(offset: Int): MutableLiveData<Resource<List<Post>>> {
        return MutableLiveData<Resource<List<Post>>>().apply {
            postValue(Resource.Loading())
            repository.fetchFeedPage(this, offset)
        }
    }

    fun fetchSuggestedUsers(): MutableLiveData<Resource<PackageStatusResponse>> {
        return MutableLiveData<Resource<PackageStatusResponse>>().apply {
            postValue(Resource.Loading())
            repository.fetchAccountInfo(this)
        }
    }

    fun fetchMyPosts(): MutableLiveData<Resource<PackageRewardResponse>> {
        return MutableLiveData<Resource<PackageRewardResponse>>().apply {
            postValue(Resource.Loading())
            repository.refreshCurrentUser(this)
        }
    }

    fun fetchOfferwallAds(appName: String): MutableLiveData<Resource<PackageInfoResponse>> {
        return MutableLiveData<Resource<PackageInfoResponse>>().apply {
            postValue(Resource.Loading())
            repository.fetchAppDetails(this, appName)
        }
    }

    fun fetchOfferwallSettings(): MutableLiveData<Resource<PackageInfoResponse?>> {
        return MutableLiveData<Resource<PackageInfoResponse?>>().apply {
            postValue(Resource.Loading())
            repository.fetchAccountSettings(this)
        }
    }

    /**
     * tag and offset are forwarded unchecked, as in the other paged fetches.
     */
    fun fetchPostsByTag(tag: String, offset: Int): MutableLiveData<Resource<List<Post>>> {
        return MutableLiveData<Resource<List<Post>>>().apply {
            postValue(Resource.Loading())
            repository.fetchFeedByTag(this, tag, offset)
        }
    }

    fun fetchPost(postId: String): MutableLiveData<Resource<Post>> {
        return MutableLiveData<Resource<Post>>().apply {
            postValue(Resource.Loading())
            repository.fetchPost(this, postId)
        }
    }

    fun fetchPostDetails(postId: String): MutableLiveData<Resource<PostDetailsResponse>> {
        return MutableLiveData<Resource<PostDetailsResponse>>().apply {
            postValue(Resource.Loading())
            repository.fetchPostDetails(this, postId)
        }
    }

    fun fetchPostReactions(postId: String): MutableLiveData<Resource<PostByIdResponse>> {
        return MutableLiveData<Resource<PostByIdResponse>>().apply {
            postValue(Resource.Loading())
            repository.likePost(this, postId)
        }
    }

    /**
     * Synchronous: this answers straight from the model, with no Loading state and no LiveData.
     */
    fun isPostLiked(postId: String): Boolean {
        return repository.isPostCached(postId)
    }

    /**
     * Returns nothing, so callers get no signal of whether the post was excluded.
     */
    fun deletePost(postId: String) {
        repository.excludePost(postId)
    }

    /**
     * reason is sent as given; empty reasons are not filtered here.
     */
    fun reportPost(postId: String, reason: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.reportPost(this, postId, reason)
        }
    }

    fun reportUser(userId: String, reason: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.reportUser(this, userId, reason)
        }
    }

    fun fetchRewards(): MutableLiveData<Resource<EarnedCoins>> {
        return MutableLiveData<Resource<EarnedCoins>>().apply {
            postValue(Resource.Loading())
            repository.fetchSession(this)
        }
    }

    fun fetchPostLikes(postId: String): MutableLiveData<Resource<Post>> {
        return MutableLiveData<Resource<Post>>().apply {
            postValue(Resource.Loading())
            repository.getPost(this, postId)
        }
    }

    /**
     * Also fire-and-forget: nothing is returned to observe the refresh.
     */
    fun clearCache() {
        repository.refreshFeed()
    }

    fun fetchPostComments(postId: String, offset: Int): MutableLiveData<Resource<List<Comment>>> {
        return MutableLiveData<Resource<List<Comment>>>().apply {
            postValue(Resource.Loading())
            repository.fetchComments(this, postId, offset)
        }
    }

    fun submitComment(postId: String, content: String): MutableLiveData<Resource<Comment>> {
        return MutableLiveData<Resource<Comment>>().apply {
            postValue(Resource.Loading())
            repository.commentOnPost(this, postId, content)
        }
    }

    fun editComment(postId: String, content: String, commentId: String): MutableLiveData<Resource<Comment>> {
        return MutableLiveData<Resource<Comment>>().apply {
            postValue(Resource.Loading())
            // commentId is passed last, after postId and content, matching this method's order.
            repository.replyToComment(this, postId, content, commentId)
        }
    }

    fun likeComment(commentId: String, isThread: Boolean): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            // The model takes isThread before commentId, the reverse of this method's parameter
            // order. Only the differing types catch a swapped call.
            repository.likeComment(this, isThread, commentId)
        }
    }

    fun followUser(userIdToFollow: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.followUser(this, userIdToFollow)
        }
    }

    fun unfollowUser(userIdToFollow: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.unfollowUser(this, userIdToFollow)
        }
    }

    fun uploadPhoto(postId: String, photoName: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.deletePost(this, postId, photoName)
        }
    }

    fun fetchUser(userId: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.blockUser(this, userId)
        }
    }

    fun fetchAppOffers(appName: String): MutableLiveData<Resource<TrackInstallResponse>> {
        return MutableLiveData<Resource<TrackInstallResponse>>().apply {
            postValue(Resource.Loading())
            repository.shareApp(this, appName)
        }
    }
}
