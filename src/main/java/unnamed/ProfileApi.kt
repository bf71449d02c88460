/*
 * Retrofit declarations of the profile endpoints. Each method posts its request object as the body
 * to a path under profile/, and returns a Call that runs only when enqueued or executed. Several
 * calls answer with a full User, and others with only an ActionResult.
 */
package unnamed

import com.lorvafen.profile.model.entities.UsernameModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Profile, posts and account calls (ProfileRepository).
 */
interface ProfileApi {

    @POST("profile/linkExternalAccount")
    fun associateUser(@Body request: AssociateUserRequest): Call<User>

    @POST("profile/updateLanguageAndCurrency")
    fun changeLanguageAndCurrency(@Body request: UpdateLocaleRequest): Call<AuthResponse>

    @POST("profile/updateName")
    fun updateName(@Body request: UpdateNameRequest): Call<User>

    /**
     * This call and createPost send the same FeedFilter body and differ only in path.
     */
    @POST("profile/createPost")
    fun createPostWithPhotoUrl(@Body request: FeedFilter): Call<ActionResult>

    @POST("profile/editPost")
    fun createPost(@Body request: FeedFilter): Call<ActionResult>

    /** The profile screen deletes the account through this call. */
    @POST("profile/fetchUserPosts")
    fun deleteUser(@Body request: UserPostsRequest): Call<ActionResult>

    /**
     * Answers with a profile's grid cells as a list of PostPhoto items.
     */
    @POST("profile/getUserConnections")
    fun getAdditionalPhotosForProfile(@Body request: UserRelationRequest2): Call<ArrayList<PostPhoto>>

    @POST("profile/getFriendList")
    fun getFollowing(@Body request: UserIdRequest): Call<List<Person>>

    @POST("profile/getFollowerList")
    fun getFollowers(@Body request: UserIdRequest): Call<List<Person>>

    @POST("profile/getUserRelation")
    fun getProfile(@Body request: UserRelationRequest2): Call<UserProfile>

    /**
     * Suggested users come back as Post items, not as Person.
     */
    @POST("profile/getSuggestedUsers")
    fun getSuggestedUsers(@Body request: SuggestedUsersRequest): Call<List<Post>>

    @POST("profile/getUserSettings")
    fun getUserLikes(@Body request: UserSettingsRequest): Call<UserLikesAndFollowsResponse>

    @POST("profile/fetchUsernameForAds")
    fun fetchUsernameForAds(@Body request: UsernameByAdsRequest): Call<UsernameModel>

    @POST("profile/sendMessage")
    fun sendFeedback(@Body request: SendMessageRequest): Call<ActionResult>

    /**
     * Both upload calls take a PhotoRequest. By their paths, this one goes with the photo-name
     * fields and the next one with the URL fields.
     */
    @POST("profile/updateProfilePhotos")
    fun uploadUserPhoto(@Body request: PhotoRequest): Call<User>

    @POST("profile/updateProfilePhotoUrls")
    fun uploadUserPhotoWithUrl(@Body request: PhotoRequest): Call<User>

    @POST("profile/checkCycleAds")
    fun watchVideoForMorePosts(@Body request: CycleAdsRequest): Call<User>

    @POST("profile/getUserProfile")
    fun getUserProfile(@Body request: UserIdRequest): Call<User>
}
