/*
 * Forwards feed, post, comment, follow, report and offer actions to the feed API, with the user id
 * from store added to each request, and hands the caller's LiveData the outcome. Two pieces of
 * shared state link the methods. postCache is filled by feed pages, tag pages and single-post
 * loads, and is read by getPost and hasPostInCache. excludedPostIds is queued by excludePost and
 * drained by getFeed, getSuggestedFeed and sendSeenPosts. After a like or a comment, a second
 * stats request refreshes the cached post and broadcasts it through PostUpdateNotifier, and the
 * offer methods also record their results in UserSessionManager or currentUser.
 */
package com.lorvafen.feed.model

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.application.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.ActionResult
import unnamed.EarnedCoins
import unnamed.Analytics
import unnamed.ApiError
import unnamed.BaseStore
import unnamed.EmptyObject
import unnamed.Comment
import unnamed.FeedRepository as FeedApi
import unnamed.FollowStore
import unnamed.PackageInfoResponse
import unnamed.PackageRewardResponse
import unnamed.PackageStatusResponse
import unnamed.Post
import unnamed.PostByIdResponse
import unnamed.PostDetailsResponse
import unnamed.PostUpdateNotifier
import unnamed.ProfileRepository2
import unnamed.Resource
import unnamed.TrackInstallResponse
import unnamed.UserSessionManager

/**
 * As an object, this holds its cache and excluded set for the whole process. Every request sends
 * the token from store at call time, and every result is posted into the caller's
 * LiveData as Resource.Success or Resource.Error. postValue lets these callbacks run off the main
 * thread. If several values are posted before the main thread runs, observers see only the last
 * one.
 */
object FeedRepository: BaseStore() {
    /**
     * Read on every access. Each method below reaches the network only through this getter,
     * passing a success lambda and usually an error lambda.
     */
    override val api: FeedApi
        get() = FeedApi

    /**
     * store.userId is evaluated when each request is built, so every request carries the value
     * current at that moment, not one captured earlier.
     */
    override val store: EmptyObject
        get() = EmptyObject

    /**
     * Keyed by post id and filled by feed pages, tag search, getPost and getUpdatedPost. A later
     * response for the same id replaces the earlier entry. deletePost removes the deleted post.
     */
    val postCache = HashMap<String, Post>()

    /**
     * Post ids queued by excludePost, sent with every feed fetch and with sendSeenPosts. The ids sent
     * are dropped only inside a success handler, so after a failed request the same ids go out
     * again with the next one.
     */
    private val excludedPostIds = HashSet<String>()

    /**
     * Snapshots the queue, so ids added by excludePost while this request is in flight are not
     * removed by its success handler. No error handler is passed, so on failure nothing is removed
     * and the ids wait for the next send.
     */
    fun sendSeenPosts() {
        val sentPostIds = HashSet(excludedPostIds)
        api
            .sendSeenPosts(
                success = { excludedPostIds.removeAll(sentPostIds) },
                seenPostsSet = sentPostIds,
                retrieveUserId = store.userId
            )
    }

    /**
     * Replaced by each successful getOfferwallForUser response. It stays null until the first one
     * arrives.
     */
    var currentUser: PackageRewardResponse? = null

    var currentAccount: PackageInfoResponse? = null

    fun getFeed(res: MutableLiveData<Resource<List<Post>>>,
                      pageNum: Int) {
        // Copied so that the set sent and the set later removed are the same object. For example,
        // with ids a and b sent and c queued during the request, success leaves only c.
        val sentPostIds = HashSet(excludedPostIds)
        api
            .getFeed(
                { out -> run {
                    // Clearing on success rather than before the call keeps the queued ids when
                    // the request fails. Ids added while the request is in flight stay queued
                    // for the next request.
                    excludedPostIds.removeAll(sentPostIds)
                    // A null page leaves the cache untouched, but Success(null) is still posted
                    // below. Posts already cached under the same id are replaced by the newer
                    // copy.
                    out?.forEach { postCache[it.id] = it }

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                pageNum,
                sentPostIds
            )
    }

    /**
     * Works like getFeed but calls getSuggestedFeed. It sends, and on success drops, the same
     * excluded ids and fills the same cache.
     */
    fun getSuggestedFeed(res: MutableLiveData<Resource<List<Post>>>,
                       pageNum: Int) {
        // The same snapshot rule as getFeed, so ids queued mid-request survive to the next fetch.
        val sentPostIds = HashSet(excludedPostIds)
        api
            .getSuggestedFeed(
                { out -> run {
                    excludedPostIds.removeAll(sentPostIds)
                    out?.forEach { postCache[it.id] = it }

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                pageNum,
                sentPostIds
            )
    }

    fun likePost(res: MutableLiveData<Resource<PostByIdResponse>>, postId: String) {
        api
            .likePost(
                { out -> run {
                    // The session is updated before the result is posted, so an observer reacting
                    // to the Success already sees the new like state there.
                    UserSessionManager.instance.handleLike(out)

                    Analytics.instance.logAction(out.postId)

                    // Obtain the FirebaseAnalytics instance.
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.appContext)

                    firebaseAnalytics.logEvent("like_post", null)

                    res.postValue(Resource.Success(out))
                    // The like result goes to res first. The refreshed post reaches the cache and
                    // PostUpdateNotifier later, from a separate request whose failure is ignored.
                    notifyPostChanged(postId)
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                postId
            )
    }

    fun commentPost(res: MutableLiveData<Resource<Comment>>, postId: String, comment: String) {
        api
            .commentPost(
                { out -> run {
                    // Uses the post id from the server's Comment, not the postId argument, for the
                    // action log.
                    Analytics.instance.logAction(out.postId)

                    // Obtain the FirebaseAnalytics instance.
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.appContext)

                    firebaseAnalytics.logEvent("comment_post", null)

                    res.postValue(Resource.Success(out))
                    // Runs after the Success is posted, so the comment screen updates before other
                    // screens receive the refreshed post counts.
                    notifyPostChanged(postId)
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                postId,
                comment
            )
    }

    /**
     * Unlike commentPost, this records no Firebase event and only logs the action before
     * refreshing the post.
     */
    fun commentPostOnThread(res: MutableLiveData<Resource<Comment>>, postId: String, content: String, commentId: String) {
        api
            .commentPostOnThread(
                { out -> run {
                    Analytics.instance.logAction(out.postId)

                    res.postValue(Resource.Success(out))
                    notifyPostChanged(postId)
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                postId,
                content,
                commentId
            )
    }

    fun deletePost(res: MutableLiveData<Resource<ActionResult>>, postId: String, photoName: String) {
        api
            .deletePost(
                { out -> run {
                    // The entry is removed before the notifiers run. A listener that checks
                    // hasPostInCache during these calls already sees false, and a later getPost
                    // for this id goes to the server.
                    postCache.remove(postId)
                    ProfileRepository2.notifyDeletePostSuccessful()
                    PostUpdateNotifier.notifyPostDelete(postId)
                    Analytics.instance.logDeleteAction(postId)

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                postId
            )
    }

    /**
     * Only forwards the call. The cached post is not reloaded here, so getPost keeps returning the
     * stats it had before, until getUpdatedPost or another refresh replaces it.
     */
    fun deleteComment(res: MutableLiveData<Resource<ActionResult>>, isLiked: Boolean, commentId: String) {
        api
            .deleteComment(
                { out -> run {

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                isLiked,
                commentId
            )
    }

    /**
     * Fills the cache like the feed methods, but sends no excluded ids and leaves the exclusion
     * queue as it is.
     */
    fun getTagPosts(res: MutableLiveData<Resource<List<Post>>>, name: String, pageNum: Int) {
        api
            .getTagPosts(
                { out -> run {
                    out?.forEach { postCache[it.id] = it }
                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                name,
                pageNum
            )
    }

    fun getPost(res: MutableLiveData<Resource<Post>>, postId: String) {
        // A cached post is returned without any request, so its stats stay as they were when it
        // was cached. getUpdatedPost reloads it.
        val cached = postCache[postId]
        if (cached != null) {
            res.postValue(Resource.Success(cached))
        } else {
            // Cache miss: load the post without logging an action
            api
                .getPostStats(
                    { out ->
                        run {
                            val post = out.post
                            // The post object is changed in place to carry the response's stats,
                            // so the cached copy and the posted copy are the same instance with
                            // current counts.
                            post?.stats = out.stats
                            // When the response has no post, res receives an Error.
                            if (post != null) {
                                postCache[post.id] = post
                                res.postValue(Resource.Success(post))
                            } else {
                                // A plain ApiError with no server detail marks a response that had
                                // stats but no post.
                                res.postValue(Resource.Error(ApiError()))
                            }
                        }
                    },
                    { err -> res.postValue(Resource.Error(err)) },
                    store.userId,
                    postId
                )
        }
    }

    /**
     * Loads the changed post as the server now holds it and hands it to every screen that shows
     * it.
     */
    private fun notifyPostChanged(postId: String) {
        // Shared by likePost, commentPost and commentPostOnThread. The empty error lambda means a
        // failed refresh changes neither the cache nor the screens.
        api
            .getPostStats(
                { out ->
                    out.post?.let { post ->
                        post.stats = out.stats
                        postCache[post.id] = post
                        PostUpdateNotifier.notifyPostUpdate(post)
                    }
                },
                { },
                store.userId,
                postId
            )
    }

    /**
     * Checks for an entry without copying it. It is true exactly when getPost would answer from
     * the cache without a request.
     */
    fun hasPostInCache(postId: String): Boolean {
        return postCache[postId] != null
    }

    /**
     * Always goes to the server, unlike getPost, and replaces the cache entry with the fresh post
     * and its stats.
     */
    fun getUpdatedPost(res: MutableLiveData<Resource<Post>>, id: String) {
        api
            .getPostStats(
                { out ->
                    run {
                        val post = out.post
                        // Runs before the null check, so an action is logged with a null id even
                        // when the response holds no post.
                        Analytics.instance.logAction(out.post?.id)
                        post?.stats = out.stats
                        if (post != null) {
                            postCache[post.id] = post
                            res.postValue(Resource.Success(post))
                        } else {
                            res.postValue(Resource.Error(ApiError()))
                        }
                    }
                },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                id
            )
    }

    /**
     * The response is passed through as it is and is not cached.
     */
    fun getAllLikes(res: MutableLiveData<Resource<PostDetailsResponse>>, id: String) {
        api
            .getAllLikes(
                { out -> res.postValue(Resource.Success(out)) },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                id
            )
    }

    /**
     * The app's own package name identifies the registration to the server.
     */
    fun completeSiteRegistration(res: MutableLiveData<Resource<EarnedCoins>>) {
        api
            .completeSiteRegistration(
                { out ->
                    run {
                        // Credits are recorded before listeners hear that the offer completed, so
                        // a listener reading the session balance sees the new total.
                        UserSessionManager.instance.recordEarnedCredits(out)
                        UserSessionManager.instance.notifySiteOfferCompleted()
                        res.postValue(Resource.Success(out))
                    }
                },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                packageName = BaseApplication.appContext.packageName
            )
    }

    fun unfollowUser(
        res: MutableLiveData<Resource<ActionResult>>,
        userId: String
    ) {
        api
            .unfollowUser(
                { out -> run {
                    // The follow data is marked changed before the Success is posted, the same
                    // order as in followUser.
                    FollowStore.instance.notifyChanged()

                    // Obtain the FirebaseAnalytics instance.
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.appContext)

                    firebaseAnalytics.logEvent("unfollow_user", null)

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                userId
            )
    }

    /**
     * The id goes out with the next feed fetch or sendSeenPosts and is forgotten once that request
     * succeeds.
     */
    fun excludePost(postId: String) {
        excludedPostIds.add(postId)
    }

    /**
     * Here the Firebase event is logged after the Success is posted, whereas unfollowUser logs it
     * before. Observers see no difference in the result they receive.
     */
    fun followUser(
        res: MutableLiveData<Resource<ActionResult>>,
        userId: String
    ) {
        api
            .followUser(
                { out -> run {
                    FollowStore.instance.notifyChanged()
                    res.postValue(Resource.Success(out))

                    // Obtain the FirebaseAnalytics instance.
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.appContext)

                    firebaseAnalytics.logEvent("follow_user", null)
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                userId
            )
    }

    /**
     * Only forwards the call. Cached posts by the blocked profile stay in postCache.
     */
    fun blockProfile(
        res: MutableLiveData<Resource<ActionResult>>,
        userId: String
    ) {
        api
            .blockProfile(
                { out -> run {

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                userId
            )
    }

    fun reportPost(
        res: MutableLiveData<Resource<ActionResult>>,
        postId: String,
        reason: String
    ) {
        // Only forwards the call. The reported post stays cached and is not added to the exclusion
        // queue.
        api
            .reportPost(
                { out -> run {

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                postId,
                reason
            )
    }

    fun reportProfile(
        res: MutableLiveData<Resource<ActionResult>>,
        userId: String,
        reason: String
    ) {
        // Only forwards the call, with the reason text passed unchanged.
        api
            .reportProfile(
                { out -> run {

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                userId,
                reason
            )
    }

    fun getAllCommentsOnPost(
        res: MutableLiveData<Resource<List<Comment>>>,
        postId: String,
        pageNum: Int
    ) {
        // Arguments are passed by position, with postId and pageNum before the user id, unlike the
        // other methods. Their order must match the API's parameter order.
        api
            .getAllCommentsOnPost(
                { out -> run {

                    res.postValue(Resource.Success(out))
                } },
                { err -> res.postValue(Resource.Error(err)) },
                postId,
                pageNum,
                store.userId
            )
    }

    fun getIntroOffer(res: MutableLiveData<Resource<PackageStatusResponse>>) {
        // Named arguments keep userId and packageName bound correctly whatever their order in the
        // API.
        api
            .getIntroOffer(
                { out ->
                    run {
                        res.postValue(Resource.Success(out))
                    }
                },
                { err -> res.postValue(Resource.Error(err)) },
                userId = store.userId,
                packageName = BaseApplication.appContext.packageName
            )
    }

    fun getOfferwallForAndroidUser(
        res: MutableLiveData<Resource<PackageInfoResponse?>>
    ) {
        api
            .getOfferwallForAndroidUser(
                { out ->
                    run {
                        // A null response leaves the session's offer unchanged, but res still
                        // receives Success(null).
                        out?.let {
                            UserSessionManager.instance.setOffer(it)
                        }

                        res.postValue(Resource.Success(out))
                    }
                },
                { err -> res.postValue(Resource.Error(err)) },
                userId = store.userId,
                packageName = BaseApplication.appContext.packageName
            )
    }

    fun getOfferwallForUser(res: MutableLiveData<Resource<PackageRewardResponse>>) {
        api
            .getOfferwallForUser({ out ->
                run {
                    // Overwritten on each success, so currentUser holds the latest response and
                    // not the first one.
                    currentUser = out

                    res.postValue(Resource.Success(out))
                }
            },
                { err -> res.postValue(Resource.Error(err)) },
                userId = store.userId,
                packageName = BaseApplication.appContext.packageName
            )
    }

    fun startOffer(res: MutableLiveData<Resource<TrackInstallResponse>>,
                 link: String) {
        // Passed by position as user id, package name, then link. Swapping the two strings would
        // still compile.
        api
            .startOffer(
                { out -> res.postValue(Resource.Success(out)) },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                BaseApplication.appContext.packageName,
                link
            )
    }

    fun updateOfferForApp(res: MutableLiveData<Resource<PackageInfoResponse>>,
                        link: String) {
        // The same argument order as startOffer. The result is posted without being stored in
        // currentAccount or the session.
        api
            .updateOfferForApp(
                { out -> res.postValue(Resource.Success(out)) },
                { err -> res.postValue(Resource.Error(err)) },
                store.userId,
                BaseApplication.appContext.packageName,
                link
            )
    }

}
