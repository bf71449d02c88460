/*
 * Wraps the feed, comment, like, report, block and offerwall endpoints of two Retrofit services
 * behind callback-style functions. Each public function builds a request object from its
 * arguments, gets a service from api or offerwallApi, and enqueues the call with a nested
 * ApiCallback subclass. That subclass forwards onSuccess to the caller's success lambda and
 * onError to its failure lambda. The object declares no stored fields of its own, so calls share
 * no state here and need no particular order. An IOException thrown while building or enqueueing a
 * call becomes a default ApiError, except in sendSeenPosts, which drops it.
 */
package unnamed

import java.io.IOException

/**
 * Being an object, FeedRepository is a single shared instance; it fills in ApiRepository's api
 * with FeedApi and adds offerwallApi beside it.
 */
object FeedRepository : ApiRepository<FeedApi>() {
    /**
     * Adapts ApiCallback's two overrides to plain lambdas so callers never subclass ApiCallback;
     * the list reaches success exactly as onSuccess receives it, with no filtering here.
     */
    class FeedCallback(
        val success: (List<Post>) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<List<Post>>() {
        override fun onSuccess(response: List<Post>) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * Retrofit.create builds a new proxy each time it is called, so every read of api produces
     * a fresh service instance from NetworkManager.retrofit.
     */
    override val api: FeedApi
        get() {
            return NetworkManager.retrofit.create(FeedApi::class.java)
        }

    /**
     * Offerwall calls go through a separate Retrofit instance, retrofitOfferwall, not the one
     * behind api.
     */
    val offerwallApi: OfferwallApi
        get() {
            return NetworkManager.retrofitOfferwall.create(OfferwallApi::class.java)
        }

    fun getFeed(
        success: (List<Post>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        page: Int,
        seenPostsSet: HashSet<String>
    ) {
        // Retrofit's enqueue runs the call asynchronously, so this catch only covers exceptions
        // thrown synchronously before the call is queued; later outcomes arrive through the
        // callback.
        try {
            // SeenPostsRequest is shared with getSuggestedFeed, which calls a different endpoint
            // with the same userId and seen set.
            api.getFeed(SeenPostsRequest(userId, seenPostsSet))
                .enqueue(
                    FeedCallback(
                        success = success,
                        failure = failure,
                    )
                )
        } catch (e: IOException) {
            // The ApiError is built with its no-argument constructor and carries nothing from e,
            // so the caller cannot tell this failure's cause from the ApiError alone.
            failure(ApiError())
        }
    }

    /**
     * Adapter for followUser; like the other ActionResult callbacks below, it hands the
     * ActionResult to success unchanged and the ApiError to failure.
     */
    class FollowUserCallback(
        val success: (ActionResult) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * Adapter enqueued by unfollowUser, with the same forwarding as FollowUserCallback.
     */
    class UnfollowUserCallback(
        val success: (ActionResult) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * Adapter enqueued by deletePost; the ActionResult passes to success unchanged.
     */
    class PostLikeCallback(
        val success: (ActionResult) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * Adapter enqueued by deleteComment; it forwards ActionResult and ApiError unchanged.
     */
    class CommentLikeCallback(
        val success: (ActionResult) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * Adapter for getAllCommentsOnPost; the page of comments reaches success as one List<Comment>.
     */
    class PostCommentsCallback(
        val success: (List<Comment>) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<List<Comment>>() {
        override fun onSuccess(response: List<Comment>) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * Adapter for commentPost; success receives the single Comment from the response.
     */
    class AddCommentCallback(
        val success: (Comment) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<Comment>() {
        override fun onSuccess(response: Comment) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * Adapter for getAllLikes, delivering a PostDetailsResponse.
     */
    class PostDetailsCallback(
        val success: (PostDetailsResponse) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<PostDetailsResponse>() {
        override fun onSuccess(response: PostDetailsResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * The label apiError in the failure type is only a parameter name, so it is the same function
     * type as (ApiError) -> Unit elsewhere; FollowRequest takes the acting userId first and
     * userIdToFollow second.
     */
    fun followUser(success: (ActionResult) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, userIdToFollow: String) {
        try {
            api.followUser(FollowRequest(userId, userIdToFollow)).enqueue(FollowUserCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * unfollowUser sends a FollowUserRequest, a different type from followUser's FollowRequest,
     * with the same argument order: the acting user, then the user to unfollow.
     */
    fun unfollowUser(success: (ActionResult) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, userIdToFollow: String) {
        try {
            api.unfollowUser(FollowUserRequest(userId, userIdToFollow)).enqueue(UnfollowUserCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * PostActionRequest takes postId first and userId second, the reverse of this method's
     * parameter order, so swapping them here would send each id in the other's slot.
     */
    fun deletePost(success: (ActionResult) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, postId: String) {
        try {
            api.deletePost(PostActionRequest(postId, userId)).enqueue(PostLikeCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * CommentLikeRequest is built as userId, liked, commentId, so the liked flag travels with the
     * ids in the body.
     */
    fun deleteComment(success: (ActionResult) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, liked: Boolean, commentId: String) {
        try {
            api.deleteComment(CommentLikeRequest(userId, liked, commentId)).enqueue(CommentLikeCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The method takes postId, page, userId but PostCommentsRequest is built as userId, postId,
     * page; for example postId "p1", page 2, userId "u1" becomes PostCommentsRequest("u1", "p1",
     * 2).
     */
    fun getAllCommentsOnPost(success: (List<Comment>) -> Unit, failure: (apiError: ApiError) -> Unit, postId: String, page: Int, userId: String) {
        try {
            api.getAllCommentsOnPost(PostCommentsRequest(userId, postId, page)).enqueue(PostCommentsCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * CreateCommentRequest keeps this method's order of userId, postId, content.
     */
    fun commentPost(success: (Comment) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, postId: String, content: String) {
        try {
            api.commentPost(CreateCommentRequest(userId, postId, content)).enqueue(AddCommentCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * PostDetailsRequest takes postId before userId, and the result is a PostDetailsResponse
     * rather than a list of likes.
     */
    fun getAllLikes(success: (PostDetailsResponse) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, postId: String) {
        try {
            api.getAllLikes(PostDetailsRequest(postId, userId)).enqueue(PostDetailsCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Same shape as FeedCallback; getSuggestedFeed enqueues this one, so both feeds hand a
     * List<Post> to success in the same way.
     */
    class SeenPostsCallback(
        val success: (List<Post>) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<List<Post>>() {
        override fun onSuccess(response: List<Post>) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun getSuggestedFeed(
        success: (List<Post>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        page: Int,
        seenPostsSet: HashSet<String>,
    ) {
        try {
            api.getSuggestedFeed(SeenPostsRequest(userId, seenPostsSet))
                .enqueue(SeenPostsCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Unlike the other adapters it has no failure lambda and its success takes no argument, so the
     * ActionResult is discarded and callers only learn that the call succeeded.
     */
    class MarkSeenCallback(
        val success: () -> Unit,
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success()
        }

        // Errors are ignored.
        override fun onError(apiError: ApiError) {
        }
    }

    /**
     * Adapter for getTagPosts; tag results reach success as a List<Post>, like the feeds.
     */
    class SearchCallback(
        val success: (List<Post>) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<List<Post>>() {
        override fun onSuccess(response: List<Post>) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    // Search for posts by tag.
    fun getTagPosts(
        success: (List<Post>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        tag: String,
        limit: Int,
    ) {
        try {
            // limit is forwarded as given with no range check here, so zero or negative values
            // reach the server unchanged.
            api.getTagPosts(SearchRequest(userId, tag, limit)).enqueue(
                SearchCallback(
                    success=success,
                    failure=failure,
                )
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Fire-and-forget: there is no failure parameter, so callers hear back only on success,
     * through MarkSeenCallback; retrieveUserId goes first in SaveViewedPostsRequest, followed by
     * the seen set.
     */
    fun sendSeenPosts(success: () -> Unit, seenPostsSet: HashSet<String>, retrieveUserId: String) {
        try {
            // An IOException here is swallowed and success is not called, so a caller waiting on
            // success waits indefinitely.
            api.markSeen(SaveViewedPostsRequest(retrieveUserId, seenPostsSet)).enqueue(MarkSeenCallback(success))
        } catch (e: IOException) {
        }
    }

    /**
     * Adapter for likePost; success receives a PostByIdResponse rather than an ActionResult.
     */
    class PostByIdCallback(
        val success: (PostByIdResponse) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<PostByIdResponse>() {
        override fun onSuccess(response: PostByIdResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun likePost(
        success: (PostByIdResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        postId: String,
    ) {
        try {
            // PostIdRequest keeps userId before postId, matching this method's parameters.
            api.likePost(PostIdRequest(userId, postId)).enqueue(PostByIdCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for reportPost, forwarding ActionResult and ApiError unchanged.
     */
    class ReportPostCallback(
        val success: (ActionResult) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun reportPost(success: (ActionResult) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, postId: String, reason: String) {
        try {
            // ReportPostRequest takes postId first, then userId, then reason, unlike this method's
            // userId, postId, reason order.
            api.reportPost(ReportPostRequest(postId, userId, reason)).enqueue(ReportPostCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for reportProfile, forwarding ActionResult and ApiError unchanged.
     */
    class ReportUserCallback(
        val success: (ActionResult) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun reportProfile(success: (ActionResult) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, ownerUserId: String, reason: String) {
        try {
            // The reported profile's ownerUserId goes first and the reporting userId second, the
            // reverse of the parameter order.
            api.reportProfile(ReportProfileRequest(ownerUserId, userId, reason)).enqueue(ReportUserCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for blockProfile, forwarding ActionResult and ApiError unchanged.
     */
    class BlockUserCallback(
        val success: (ActionResult) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<ActionResult>() {
        override fun onSuccess(response: ActionResult) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun blockProfile(success: (ActionResult) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, ownerUserId: String) {
        try {
            // UserRelationRequest takes ownerUserId before userId, matching reportProfile's
            // ordering rather than this method's parameters.
            api.blockProfile(UserRelationRequest(ownerUserId, userId)).enqueue(BlockUserCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for getPostStats, delivering a PostStatsResponse.
     */
    class PostStatsCallback(
        val success: (PostStatsResponse) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<PostStatsResponse>() {
        override fun onSuccess(response: PostStatsResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun getPostStats(success: (PostStatsResponse) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, postId: String) {
        try {
            // The request with userId is built first and replaced only when the check below
            // matches, so rp always holds exactly one of the two forms.
            var rp = PostStatsLookupRequest(postId, userId)
            // Only the exact empty string is replaced: userId "" sends
            // PostStatsLookupRequest(postId, null), while " " or "u1" are sent as given.
            if (userId == "") {
                rp = PostStatsLookupRequest(postId, null)
            }
            api.getPostStats(rp).enqueue(
                PostStatsCallback(
                    success = success,
                    failure = failure,
                )
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for commentPostOnThread; success receives the single Comment from the response, as
     * with AddCommentCallback.
     */
    class EditCommentCallback(
        val success: (Comment) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<Comment>() {
        override fun onSuccess(response: Comment) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun commentPostOnThread(success: (Comment) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, postId: String, content: String, commentId: String) {
        try {
            // EditCommentRequest takes userId, postId, content, commentId in this method's order,
            // so commentId is the only addition over commentPost's request.
            api.commentPostOnThread(EditCommentRequest(userId, postId, content, commentId)).enqueue(EditCommentCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for getIntroOffer, delivering a PackageStatusResponse.
     */
    class PackageStatusCallback(
        val success: (PackageStatusResponse) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<PackageStatusResponse>() {
        override fun onSuccess(response: PackageStatusResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun getIntroOffer(success: (PackageStatusResponse) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, packageName: String) {
        try {
            // Every offerwall function reads offerwallApi afresh, so each call goes through a new
            // proxy on retrofitOfferwall; OfferwallRequest takes packageName before userId.
            offerwallApi.getPackageStatus(OfferwallRequest(packageName, userId)).enqueue(
                PackageStatusCallback(
                    success = success,
                    failure = failure,
                )
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for completeSiteRegistration; it forwards the response and ApiError unchanged.
     */
    class PackageDetailsCallback(
        val success: (EarnedCoins) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<EarnedCoins>() {
        override fun onSuccess(response: EarnedCoins) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * success receives an EarnedCoins here, the type PackageDetailsCallback is declared with.
     */
    fun completeSiteRegistration(success: (EarnedCoins) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, packageName: String) {
        try {
            offerwallApi.getPackageDetails(OfferwallRequest(packageName, userId)).enqueue(
                PackageDetailsCallback(
                    success = success,
                    failure = failure,
                )
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The response type is nullable, so a null body reaches success as null rather than going to
     * failure; callers of getOfferwallForAndroidUser must handle null.
     */
    class PackageInfoCallback(
        val success: (PackageInfoResponse?) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<PackageInfoResponse?>() {
        override fun onSuccess(response: PackageInfoResponse?) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun getOfferwallForAndroidUser(success: (PackageInfoResponse?) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, packageName: String) {
        try {
            // The third argument is an empty string here, while updateOfferForApp and
            // startOffer pass appName in that position.
            offerwallApi.getPackageInfo(OfferwallRequest(packageName, userId, "")).enqueue(
                PackageInfoCallback(
                    success = success,
                    failure = failure,
                )
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Uses PackageInfoResponse like PackageInfoCallback but non-null, so updateOfferForApp callers
     * get a value, not null.
     */
    class TrackOpenCallback(
        val success: (PackageInfoResponse) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<PackageInfoResponse>() {
        override fun onSuccess(response: PackageInfoResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun updateOfferForApp(success: (PackageInfoResponse) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, packageName: String, appName: String) {
        try {
            // Same OfferwallRequest shape as startOffer, with appName third, but sent to
            // trackPackageOpen and answered through TrackOpenCallback.
            offerwallApi.trackPackageOpen(OfferwallRequest(packageName, userId, appName )).enqueue(
                TrackOpenCallback(
                    success = success,
                    failure = failure,
                )
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for startOffer, delivering a TrackInstallResponse.
     */
    class TrackInstallCallback(
        val success: (TrackInstallResponse) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<TrackInstallResponse>() {
        override fun onSuccess(response: TrackInstallResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun startOffer(success: (TrackInstallResponse) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, packageName: String, appName: String) {
        try {
            // appName is sent as the third argument of OfferwallRequest, after packageName and
            // userId, as in updateOfferForApp.
            offerwallApi.trackPackageInstall(OfferwallRequest(packageName, userId, appName)).enqueue(
                TrackInstallCallback(
                    success = success,
                    failure = failure,
                )
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Adapter for getOfferwallForUser, delivering a PackageRewardResponse.
     */
    class PackageRewardCallback(
        val success: (PackageRewardResponse) -> Unit,
        val failure: (ApiError) -> Unit,
    ) : ApiCallback<PackageRewardResponse>() {
        override fun onSuccess(response: PackageRewardResponse) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    fun getOfferwallForUser(success: (PackageRewardResponse) -> Unit, failure: (apiError: ApiError) -> Unit, userId: String, packageName: String) {
        try {
            // The two-argument OfferwallRequest is used, as in getIntroOffer and
            // completeSiteRegistration, with no appName.
            offerwallApi.getPackageReward(OfferwallRequest(packageName, userId)).enqueue(
                PackageRewardCallback(
                    success = success,
                    failure = failure,
                )
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }
}
