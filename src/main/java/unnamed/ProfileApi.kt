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
    fun linkExternalAccount(@Body request: AssociateUserRequest): Call<User>

    @POST("profile/updateLanguageAndCurrency")
    fun updateLanguageAndCurrency(@Body request: UpdateLocaleRequest): Call<AuthResponse>

    @POST("profile/updateName")
    fun updateName(@Body request: UpdateNameRequest): Call<User>

    @POST("profile/createPost")
    fun createPost(@Body request: FeedFilter): Call<ActionResult>

    @POST("profile/editPost")
    fun editPost(@Body request: FeedFilter): Call<ActionResult>

    /** The profile screen deletes the account through this call. */
    @POST("profile/fetchUserPosts")
    fun fetchUserPosts(@Body request: UserPostsRequest): Call<ActionResult>

    @POST("profile/getUserConnections")
    fun getUserConnections(@Body request: UserRelationRequest2): Call<ArrayList<PostPhoto>>

    @POST("profile/getFriendList")
    fun getFriendList(@Body request: UserIdRequest): Call<List<Person>>

    @POST("profile/getFollowerList")
    fun getFollowerList(@Body request: UserIdRequest): Call<List<Person>>

    @POST("profile/getUserRelation")
    fun getUserRelation(@Body request: UserRelationRequest2): Call<UserProfile>

    @POST("profile/getSuggestedUsers")
    fun getSuggestedUsers(@Body request: SuggestedUsersRequest): Call<List<Post>>

    @POST("profile/getUserSettings")
    fun getUserSettings(@Body request: UserSettingsRequest): Call<UserLikesAndFollowsResponse>

    @POST("profile/fetchUsernameForAds")
    fun fetchUsernameForAds(@Body request: UsernameByAdsRequest): Call<UsernameModel>

    @POST("profile/sendMessage")
    fun sendMessage(@Body request: SendMessageRequest): Call<ActionResult>

    @POST("profile/updateProfilePhotos")
    fun updateProfilePhotos(@Body request: PhotoRequest): Call<User>

    @POST("profile/updateProfilePhotoUrls")
    fun updateProfilePhotoUrls(@Body request: PhotoRequest): Call<User>

    @POST("profile/checkCycleAds")
    fun checkCycleAds(@Body request: CycleAdsRequest): Call<User>

    @POST("profile/getUserProfile")
    fun getUserProfile(@Body request: UserIdRequest): Call<User>
}
