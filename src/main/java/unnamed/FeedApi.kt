package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Feed, posts, comments, follows and reports (FeedRepository).
 */
interface FeedApi {

    @POST("feed/fetchFeed")
    fun fetchFeed(@Body request: SeenPostsRequest): Call<List<Post>>

    @POST("feed/fetchSeenPosts")
    fun fetchSeenPosts(@Body request: SeenPostsRequest): Call<List<Post>>

    @POST("feed/followUser")
    fun followUser(@Body request: FollowRequest): Call<ActionResult>

    @POST("feed/unfollowUser")
    fun unfollowUser(@Body request: FollowUserRequest): Call<ActionResult>

    /** The feed deletes the caller's own post through this call. */
    @POST("feed/likePost")
    fun likePost(@Body request: PostActionRequest): Call<ActionResult>

    /** The feed deletes a comment through this call (liked: the comment is a reply). */
    @POST("feed/likeComment")
    fun likeComment(@Body request: CommentLikeRequest): Call<ActionResult>

    @POST("feed/getPostComments")
    fun getPostComments(@Body request: PostCommentsRequest): Call<List<Comment>>

    @POST("feed/addComment")
    fun addComment(@Body request: CreateCommentRequest): Call<Comment>

    @POST("feed/getPostDetails")
    fun getPostDetails(@Body request: PostDetailsRequest): Call<PostDetailsResponse>

    @POST("feed/searchPosts")
    fun searchPosts(@Body request: SearchRequest): Call<List<Post>>

    @POST("feed/markSeen")
    fun markSeen(@Body request: SaveViewedPostsRequest): Call<ActionResult>

    /** The feed likes a post through this call. */
    @POST("feed/getPostById")
    fun getPostById(@Body request: PostIdRequest): Call<PostByIdResponse>

    @POST("feed/reportPost")
    fun reportPost(@Body request: ReportPostRequest): Call<ActionResult>

    @POST("feed/reportUser")
    fun reportUser(@Body request: ReportProfileRequest): Call<ActionResult>

    @POST("feed/blockUser")
    fun blockUser(@Body request: UserRelationRequest): Call<ActionResult>

    @POST("feed/getPostStats")
    fun getPostStats(@Body request: PostStatsLookupRequest): Call<PostStatsResponse>

    /** The feed replies to a comment through this call. */
    @POST("feed/editComment")
    fun editComment(@Body request: EditCommentRequest): Call<Comment>
}
