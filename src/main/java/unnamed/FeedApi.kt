package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Feed, posts, comments, follows and reports (FeedRepository).
 */
interface FeedApi {

    @POST("feed/fetchFeed")
    fun getFeed(@Body request: SeenPostsRequest): Call<List<Post>>

    @POST("feed/fetchSeenPosts")
    fun getSuggestedFeed(@Body request: SeenPostsRequest): Call<List<Post>>

    @POST("feed/followUser")
    fun followUser(@Body request: FollowRequest): Call<ActionResult>

    @POST("feed/unfollowUser")
    fun unfollowUser(@Body request: FollowUserRequest): Call<ActionResult>

    /** The feed deletes the caller's own post through this call. */
    @POST("feed/likePost")
    fun deletePost(@Body request: PostActionRequest): Call<ActionResult>

    /** The feed deletes a comment through this call (liked: the comment is a reply). */
    @POST("feed/likeComment")
    fun deleteComment(@Body request: CommentLikeRequest): Call<ActionResult>

    @POST("feed/getPostComments")
    fun getAllCommentsOnPost(@Body request: PostCommentsRequest): Call<List<Comment>>

    @POST("feed/addComment")
    fun commentPost(@Body request: CreateCommentRequest): Call<Comment>

    @POST("feed/getPostDetails")
    fun getAllLikes(@Body request: PostDetailsRequest): Call<PostDetailsResponse>

    @POST("feed/searchPosts")
    fun getTagPosts(@Body request: SearchRequest): Call<List<Post>>

    @POST("feed/markSeen")
    fun markSeen(@Body request: SaveViewedPostsRequest): Call<ActionResult>

    /** The feed likes a post through this call. */
    @POST("feed/getPostById")
    fun likePost(@Body request: PostIdRequest): Call<PostByIdResponse>

    @POST("feed/reportPost")
    fun reportPost(@Body request: ReportPostRequest): Call<ActionResult>

    @POST("feed/reportUser")
    fun reportProfile(@Body request: ReportProfileRequest): Call<ActionResult>

    @POST("feed/blockUser")
    fun blockProfile(@Body request: UserRelationRequest): Call<ActionResult>

    @POST("feed/getPostStats")
    fun getPostStats(@Body request: PostStatsLookupRequest): Call<PostStatsResponse>

    /** The feed replies to a comment through this call. */
    @POST("feed/editComment")
    fun commentPostOnThread(@Body request: EditCommentRequest): Call<Comment>
}
