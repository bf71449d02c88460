/*
 * Turns each FeedRepository call into a LiveData stream for the UI. Every LiveData method makes a
 * fresh MutableLiveData, posts Loading, then passes that same object to the matching repository
 * call, so observers see Loading followed by whatever the repository posts into it. Because
 * postValue dispatches only the last pending value, a repository that posts before the main thread
 * runs can hide Loading. The three non-LiveData methods forward directly and return at once.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.feed.model.FeedRepository

/**
 * A singleton object, so all callers share one repository.
 */
object FeedLiveDataRepository : BaseRepository<FeedRepository>() {

    /**
     * The getter runs on every access, but FeedRepository is an object, so each access yields the
     * same instance.
     */
    override val repository get() = FeedRepository

    /**
     * Each call returns a new LiveData, so two screens requesting the same offset do not share
     * state. The offset is passed through unchanged for paging.
     */
    fun getSuggestedFeed(offset: Int): MutableLiveData<Resource<List<Post>>> {
        return MutableLiveData<Resource<List<Post>>>().apply {
            // postValue can be called from any thread; the value reaches observers later on the
            // main thread, not before this method returns.
            postValue(Resource.Loading())
            repository.getSuggestedFeed(this, offset)
        }
    }

    fun getFeed(offset: Int): MutableLiveData<Resource<List<Post>>> {
        return MutableLiveData<Resource<List<Post>>>().apply {
            postValue(Resource.Loading())
            repository.getFeed(this, offset)
        }
    }

    fun getIntroOffer(): MutableLiveData<Resource<PackageStatusResponse>> {
        return MutableLiveData<Resource<PackageStatusResponse>>().apply {
            postValue(Resource.Loading())
            repository.getIntroOffer(this)
        }
    }

    fun getOfferwallForUser(): MutableLiveData<Resource<PackageRewardResponse>> {
        return MutableLiveData<Resource<PackageRewardResponse>>().apply {
            postValue(Resource.Loading())
            repository.getOfferwallForUser(this)
        }
    }

    fun updateOfferForApp(appName: String): MutableLiveData<Resource<PackageInfoResponse>> {
        return MutableLiveData<Resource<PackageInfoResponse>>().apply {
            postValue(Resource.Loading())
            repository.updateOfferForApp(this, appName)
        }
    }

    /**
     * The payload type is nullable, so an observer must handle a resource whose data is null.
     */
    fun getOfferwallForAndroidUser(): MutableLiveData<Resource<PackageInfoResponse?>> {
        return MutableLiveData<Resource<PackageInfoResponse?>>().apply {
            postValue(Resource.Loading())
            repository.getOfferwallForAndroidUser(this)
        }
    }

    fun getTagPosts(tag: String, offset: Int): MutableLiveData<Resource<List<Post>>> {
        return MutableLiveData<Resource<List<Post>>>().apply {
            postValue(Resource.Loading())
            repository.getTagPosts(this, tag, offset)
        }
    }

    fun getUpdatedPost(postId: String): MutableLiveData<Resource<Post>> {
        return MutableLiveData<Resource<Post>>().apply {
            postValue(Resource.Loading())
            repository.getUpdatedPost(this, postId)
        }
    }

    fun getAllLikes(postId: String): MutableLiveData<Resource<PostDetailsResponse>> {
        return MutableLiveData<Resource<PostDetailsResponse>>().apply {
            postValue(Resource.Loading())
            repository.getAllLikes(this, postId)
        }
    }

    fun likePost(postId: String): MutableLiveData<Resource<PostByIdResponse>> {
        return MutableLiveData<Resource<PostByIdResponse>>().apply {
            postValue(Resource.Loading())
            repository.likePost(this, postId)
        }
    }

    /**
     * Synchronous, with no Loading state: the answer comes straight from the repository's cache
     * check.
     */
    fun hasPostInCache(postId: String): Boolean {
        return repository.hasPostInCache(postId)
    }

    /**
     * Forwards the id to repository.excludePost and nothing else.
     */
    fun onPostSeen(postId: String) {
        repository.excludePost(postId)
    }

    fun reportPost(postId: String, reason: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.reportPost(this, postId, reason)
        }
    }

    fun reportProfile(userId: String, reason: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.reportProfile(this, userId, reason)
        }
    }

    fun completeSiteRegistration(): MutableLiveData<Resource<EarnedCoins>> {
        return MutableLiveData<Resource<EarnedCoins>>().apply {
            postValue(Resource.Loading())
            repository.completeSiteRegistration(this)
        }
    }

    fun getPost(postId: String): MutableLiveData<Resource<Post>> {
        return MutableLiveData<Resource<Post>>().apply {
            postValue(Resource.Loading())
            repository.getPost(this, postId)
        }
    }

    /**
     * Fire-and-forget: the caller gets no LiveData, so success or failure is not reported back
     * here.
     */
    fun sendSeenPosts() {
        repository.sendSeenPosts()
    }

    fun getAllCommentsOnPost(postId: String, offset: Int): MutableLiveData<Resource<List<Comment>>> {
        return MutableLiveData<Resource<List<Comment>>>().apply {
            postValue(Resource.Loading())
            repository.getAllCommentsOnPost(this, postId, offset)
        }
    }

    fun commentPost(postId: String, content: String): MutableLiveData<Resource<Comment>> {
        return MutableLiveData<Resource<Comment>>().apply {
            postValue(Resource.Loading())
            repository.commentPost(this, postId, content)
        }
    }

    /**
     * commentId names the comment being replied to and is passed last, after the content.
     */
    fun commentPostOnThread(postId: String, content: String, commentId: String): MutableLiveData<Resource<Comment>> {
        return MutableLiveData<Resource<Comment>>().apply {
            postValue(Resource.Loading())
            repository.commentPostOnThread(this, postId, content, commentId)
        }
    }

    /**
     * The repository takes isThread before commentId, the reverse of this method's order. Keep
     * this in mind when changing either signature.
     */
    fun deleteComment(commentId: String, isThread: Boolean): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.deleteComment(this, isThread, commentId)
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

    /**
     * photoName travels with the post id, so callers must supply both.
     */
    fun deletePost(postId: String, photoName: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.deletePost(this, postId, photoName)
        }
    }

    fun blockProfile(userId: String): MutableLiveData<Resource<ActionResult>> {
        return MutableLiveData<Resource<ActionResult>>().apply {
            postValue(Resource.Loading())
            repository.blockProfile(this, userId)
        }
    }

    fun startOffer(appName: String): MutableLiveData<Resource<TrackInstallResponse>> {
        return MutableLiveData<Resource<TrackInstallResponse>>().apply {
            postValue(Resource.Loading())
            repository.startOffer(this, appName)
        }
    }
}
