/*
 * Turns profile, post, photo, follower and ad requests into Retrofit calls and reports each
 * outcome to a pair of caller lambdas. Each request method builds or takes its request object,
 * gets a Call from api, or from createAdsApi for the two ad calls, and enqueues it with an
 * ApiCallback subclass whose onSuccess and onError just invoke success and failure. The object
 * keeps no fields of its own, and api is recomputed on every read. An IOException while building
 * or enqueuing is caught and turned into failure(ApiError()), which runs at once on the calling
 * thread, while enqueued results arrive later through the callback.
 */
package unnamed

import com.lorvafen.profile.model.entities.UsernameModel
import java.io.IOException

object ProfileRepository : ApiRepository<ProfileApi>() {

    /**
     * imageUrl goes out as the request's photo; a null one is passed through unchanged.
     */
    fun associateUser(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        deviceId: String,
        userId: String,
        externalId: String,
        externalValidationToken: String,
        isGoogle: Boolean,
        imageUrl: String?,
        associateAccountWithoutConfirmation: Boolean,
        needToGetReward: Boolean
    ) {
        // Two parameters are renamed on the way into the request: isGoogle becomes isGoogleLogin
        // and associateAccountWithoutConfirmation becomes forceAssociate, and the other fields
        // keep their names.
        try {
            api.associateUser(
                AssociateUserRequest(
                    userId = userId,
                    deviceId = deviceId,
                    externalId = externalId,
                    photoUrl = imageUrl,
                    isGoogleLogin = isGoogle,
                    externalValidationToken = externalValidationToken,
                    forceAssociate = associateAccountWithoutConfirmation,
                    needToGetReward = needToGetReward
                )
            ).enqueue(LinkExternalCallback(success, failure))
        } catch (e: IOException) {
            // The caught exception is dropped, so failure gets a fresh ApiError with no details of
            // what went wrong; every method below handles its catch the same way.
            failure(ApiError())
        }
    }

    /**
     * Sends language and currency together in one UpdateLocaleRequest, and LocaleCallback delivers
     * an AuthResponse rather than a User.
     */
    fun changeLanguageAndCurrency(
        success: (AuthResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        language: String,
        currency: String
    ) {
        try {
            api.changeLanguageAndCurrency(
                UpdateLocaleRequest(
                    userId = userId,
                    language = language,
                    currency = currency
                )
            ).enqueue(LocaleCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }


    /**
     * UpdateNameRequest is built by position, so userId must stay first and name second;
     * UpdateNameCallback delivers a User.
     */
    fun updateName(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        name: String
    ) {
        try {
            api.updateName(UpdateNameRequest(userId, name)).enqueue(UpdateNameCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The FeedFilter is passed unchanged to api.createPostWithPhotoUrl, and CreatePostCallback
     * delivers the ActionResult.
     */
    fun createPostWithPhotoUrl(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        createPostRequest: FeedFilter
    ) {
        try {
            api.createPostWithPhotoUrl(createPostRequest).enqueue(
                CreatePostCallback(success, failure)
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Takes the same request type as createPostWithPhotoUrl; only the endpoint and the callback
     * differ.
     */
    fun createPost(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        createPostRequest: FeedFilter
    ) {
        try {
            api.createPost(createPostRequest).enqueue(
                EditPostCallback(success, failure)
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Only userId is sent, wrapped in UserPostsRequest, and UserPostsCallback reports an
     * ActionResult.
     */
    fun deleteUser(
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            api.deleteUser(UserPostsRequest(userId)).enqueue(
                UserPostsCallback(success, failure)
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The true flag is passed by position and offset by name for paging. getProfile omits
     * offset and so gets the constructor default.
     */
    fun getAdditionalPhotosForProfile(
        success: (ArrayList<PostPhoto>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        requestedUserId: String,
        offset: Int
    ) {
        try {
            // offset is forwarded exactly as given, and UserConnectionsCallback delivers the
            // resulting page as an ArrayList<PostPhoto>.
            api.getAdditionalPhotosForProfile(
                UserRelationRequest2(
                    userId,
                    requestedUserId,
                    true,
                    offset = offset
                )
            ).enqueue(
                UserConnectionsCallback(success, failure)
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }


    /**
     * A custom getter with no backing field, so every read calls retrofit.create again and returns
     * a fresh ProfileApi; each method below reads it once per request.
     */
    override val api: ProfileApi
        get() = NetworkManager.retrofit.create(ProfileApi::class.java)

    /**
     * Binds the same ProfileApi interface to NetworkManager.retrofitGoogle. Only
     * fetchUsernameForAds and watchVideoForMorePosts use it.
     */
    fun createAdsApi(): ProfileApi = NetworkManager.retrofitGoogle.create(ProfileApi::class.java)

    /**
     * Both ids go into UserIdRequest, userId first and currentUserId second, and
     * FriendListCallback delivers the List<Person>.
     */
    fun getFollowing(
        success: (List<Person>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        currentUserId: String
    ) {
        try {
            val call = api.getFollowing(UserIdRequest(userId, currentUserId))
            call.enqueue(FriendListCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Builds the same UserIdRequest as getFollowing and differs only in the endpoint and in using
     * FollowerListCallback.
     */
    fun getFollowers(
        success: (List<Person>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        currentUserId: String
    ) {
        try {
            val call = api.getFollowers(UserIdRequest(userId, currentUserId))
            call.enqueue(FollowerListCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The result arrives as a UserProfile through UserRelationCallback, unlike the photo list that
     * the same request type yields in getAdditionalPhotosForProfile.
     */
    fun getProfile(
        success: (UserProfile) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        requestedUserId: String
    ) {
        try {
            api.getProfile(
                UserRelationRequest2(
                    userId,
                    requestedUserId,
                    true
                )
            ).enqueue(UserRelationCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * excludeIds goes in fourth, after postId, and an empty list is forwarded like any other;
     * SuggestedUsersCallback delivers a List<Post>.
     */
    fun getSuggestedUsers(
        success: (List<Post>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        otherUserId: String,
        postId: String,
        excludeIds: List<String>
    ) {
        try {
            api.getSuggestedUsers(
                SuggestedUsersRequest(
                    userId,
                    otherUserId,
                    postId,
                    excludeIds
                )
            ).enqueue(SuggestedUsersCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Wraps userId in UserSettingsRequest, and UserSettingsCallback delivers a
     * UserLikesAndFollowsResponse.
     */
    fun getUserLikes(
        success: (UserLikesAndFollowsResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            api.getUserLikes(UserSettingsRequest(userId)).enqueue(
                UserSettingsCallback(success, failure)
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Takes the request first and the lambdas last, unlike most methods here, and sends it through
     * createAdsApi rather than api.
     */
    fun fetchUsernameForAds(
        getUsernameByAdsRequest: UsernameByAdsRequest,
        success: (UsernameModel) -> Unit,
        failure: (ApiError) -> Unit
    ) {
        try {
            createAdsApi().fetchUsernameForAds(getUsernameByAdsRequest).enqueue(
                UsernameForAdsCallback(success, failure)
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Uses the default api, not createAdsApi, even though it shares the request-first parameter
     * order; SendMessageCallback reports an ActionResult.
     */
    fun sendFeedback(
        sendMessageRequest: SendMessageRequest,
        success: (ActionResult) -> Unit,
        failure: (ApiError) -> Unit
    ) {
        try {
            api.sendFeedback(sendMessageRequest).enqueue(SendMessageCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * PhotoRequest takes four positional values; here the second carries photo and the third is
     * empty, the reverse of what uploadUserPhotoWithUrl does.
     */
    fun uploadUserPhoto(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        photo: String,
        photoSmall: String
    ) {
        try {
            api.uploadUserPhoto(
                PhotoRequest(
                    userId,
                    photo,
                    "",
                    photoSmall
                )
            ).enqueue(UpdatePhotosCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The parameters arrive as photoSmallUrl then photoUrl but enter the request reversed: called
     * with ("u1", "s.jpg", "p.jpg"), it builds PhotoRequest("u1", "", "p.jpg", "s.jpg").
     */
    fun uploadUserPhotoWithUrl(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        photoSmallUrl: String,
        photoUrl: String
    ) {
        try {
            api.uploadUserPhotoWithUrl(
                PhotoRequest(
                    userId,
                    "",
                    photoUrl,
                    photoSmallUrl
                )
            ).enqueue(UpdatePhotoUrlsCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Goes through createAdsApi, and CheckCycleAdsCallback delivers a User on success.
     */
    fun watchVideoForMorePosts(
        checkCycleAdsRequest: CycleAdsRequest,
        success: (User) -> Unit,
        failure: (ApiError) -> Unit
    ) {
        try {
            createAdsApi().watchVideoForMorePosts(checkCycleAdsRequest).enqueue(CheckCycleAdsCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * UserIdRequest is built with userId alone here, while getFollowing and getFollowers pass a
     * second id; UserProfileCallback delivers the User.
     */
    fun getUserProfile(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            api.getUserProfile(UserIdRequest(userId)).enqueue(
                UserProfileCallback(success, failure)
            )
        } catch (e: IOException) {
            failure(ApiError())
        }
    }
}
