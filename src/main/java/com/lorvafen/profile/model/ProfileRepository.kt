/*
 * Wraps remote profile and account calls so that results arrive through LiveData. Each public
 * request method hands api, or ReferralApi in reloadProfile, a success lambda and a failure
 * lambda, and each lambda posts Resource.Success or Resource.Error to the caller's
 * MutableLiveData. Most methods read the current id from store.userId at call time and send it
 * along. Several success paths first put the returned user into UserSessionManager through login
 * and only then post, so an observer reacting to the result sees the refreshed session. The
 * profile property is separate state, assigned only through updateProfile.
 */
package com.lorvafen.profile.model

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.application.BaseApplication
import com.lorvafen.invitefriend.model.InviteModel
import com.google.gson.Gson
import unnamed.ActionResult
import unnamed.AdConfig
import unnamed.AuthResponse
import unnamed.BaseStore
import unnamed.CycleAdsRequest
import unnamed.DeviceIds
import unnamed.EmptyObject
import unnamed.FeedFilter
import unnamed.Person
import unnamed.Post
import unnamed.PostPhoto
import unnamed.ProfileRepository as ProfileApi
import unnamed.ReferralApi
import unnamed.Resource
import unnamed.SendMessageRequest
import unnamed.User
import unnamed.UserLikesAndFollowsResponse
import unnamed.UserProfile
import unnamed.UserSessionManager

/**
 * User profile and account operations. Results are posted to the given LiveData.
 */
object ProfileRepository : BaseStore() {
    /** The object itself, for callers that reach the repository as ProfileRepository.instance. */
    val instance: ProfileRepository
        get() = this

    /** The logged-in user's profile, as the session last handed it over. */
    var profile: UserProfile? = null
        /**
         * Writes go only through updateProfile, so outside code can read this property but cannot
         * assign it.
         */
        private set

    /**
     * Replaces the cached profile wholesale, and passing null clears it. No network call or
     * LiveData post happens here.
     */
    fun updateProfile(profile: UserProfile?) {
        this.profile = profile
    }

    /**
     * The ad settings the app runs with: the ad units the user's answer carries (adUnitsConfig, the
     * first unit of each list); all unset (ads off) until the server sends them.
     */
    fun getAdsConfig(): AdConfig {
        // Keeps only the first unit of each list, so an empty list becomes null. A missing user or
        // a null adUnitsMap returns a default AdConfig straight away.
        val units = UserSessionManager.getUser()?.adUnitsMap?.mapValues { it.value.firstOrNull() } ?: return AdConfig()
        // Round-trips the map through a Gson JSON tree so that each key fills the AdConfig field
        // with the matching JSON name. For example, a key mapped to ["u1","u2"] ends up as "u1" in
        // that field. Keys with no matching field are ignored by Gson.
        return Gson().fromJson(Gson().toJsonTree(units), AdConfig::class.java)
    }

    /**
     * On success the local store is cleared and the session is marked logged out before the result
     * is posted, so observers find the session already ended. The userId argument is evaluated
     * when the call is made, before any clearing.
     */
    fun deleteUser(temporaryLiveData: MutableLiveData<Resource<ActionResult>>) {
        api.deleteUser(
            {
                store.clear()
                UserSessionManager.setLoggedIn(false)

                temporaryLiveData.postValue(Resource.Success(it))
            },
            { temporaryLiveData.postValue(Resource.Error(it)) },
            store.userId
        )
    }

    /**
     * Posts the server's ActionResult unchanged, and no cached user or session state is touched
     * here.
     */
    fun createPost(temporaryLiveData: MutableLiveData<Resource<ActionResult>>, createPostRequest: FeedFilter) {
        api.createPost(
            {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            createPostRequest
        )
    }

    /**
     * Handles results the same way as createPost and takes the same FeedFilter type; only the api
     * endpoint differs.
     */
    fun createPostWithPhotoUrl(temporaryLiveData: MutableLiveData<Resource<ActionResult>>, createPostRequest: FeedFilter) {
        api.createPostWithPhotoUrl(
            {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            createPostRequest
        )
    }

    /**
     * The name defaults to an empty string when omitted. The returned User replaces the session
     * user before the LiveData is told.
     */
    fun updateName(name: String = "", temporaryLiveData: MutableLiveData<Resource<User>>) {
        api.updateName(
            {
                UserSessionManager.login(it)

                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            store.userId,
            name
        )
    }

    /**
     * The response carries both a user and a config. Both are stored in the session, user first,
     * before success is posted.
     */
    fun changeLanguageAndCurrency(temporaryLiveData: MutableLiveData<Resource<AuthResponse>>, language: String, currency: String) {
        api.changeLanguageAndCurrency(
            {
                UserSessionManager.login(it.user)
                UserSessionManager.setConfig(it.config)

                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userId = store.userId,
            language,
            currency
        )
    }

    /**
     * Collects the device id and the current user id, then links the external identity. The flags
     * and keys are passed through untouched, but in the api's own argument order, which differs
     * from this method's parameter order.
     */
    fun associateUser(
        externalId: String,
        externalKey: String? = null,
        forceLink: Boolean = false,
        externalValidationToken: String,
        sendValidation: Boolean,
        skipCheck: Boolean = false,
        temporaryLiveData: MutableLiveData<Resource<User>>
    ) {
        val deviceId = DeviceIds.getDeviceId(BaseApplication.instance)
        // Captured before the call. On success it is replaced by the id of the returned user, so
        // the stored id can change after linking.
        val token = store.userId

        api.associateUser(
            {
                UserSessionManager.login(it)
                // Later calls in this object read store.userId, so from here on they send the
                // linked user's id.
                store.userId = it.id

                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            deviceId,
            token,
            externalId,
            externalValidationToken,
            sendValidation,
            externalKey,
            forceLink,
            skipCheck
        )
    }

    /**
     * Fetches the current user's own profile and installs the result as the session user.
     */
    fun loadCurrentUser(temporaryLiveData: MutableLiveData<Resource<User>>) {
        api.getUserProfile(
            {
                UserSessionManager.login(it)

                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            }, userId = store.userId
        )
    }

    /**
     * Sends both photo strings in one call, and the returned User becomes the session user.
     */
    fun uploadUserPhoto(photo: String, photoSmall: String, temporaryLiveData: MutableLiveData<Resource<User>>) {
        api.uploadUserPhoto(
            {
                UserSessionManager.login(it)

                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userId = store.userId,
            photo,
            photoSmall
        )
    }

    /**
     * Works like uploadUserPhoto but sends URLs. The small URL comes first in the parameters and
     * is forwarded in that same order.
     */
    fun uploadUserPhotoWithUrl(photoSmallUrl: String, photoUrl: String, temporaryLiveData: MutableLiveData<Resource<User>>) {
        api.uploadUserPhotoWithUrl(
            {
                UserSessionManager.login(it)

                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userId = store.userId,
            photoSmallUrl,
            photoUrl
        )
    }

    /**
     * The request object bundles the current user id with the text. Unlike most calls here, the
     * request is passed first and the callbacks after it.
     */
    fun sendFeedback(message: String, temporaryLiveData: MutableLiveData<Resource<ActionResult>>) {
        val sendMessageRequest = SendMessageRequest(
            userId = store.userId,
            message = message
        )

        api.sendFeedback(
            sendMessageRequest,
            {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            }
        )
    }

    fun reloadProfile(temporaryLiveData: MutableLiveData<Resource<User>>) {
        // Unlike the other calls, this one goes through ReferralApi rather than api. The
        // session user is still refreshed from the result.
        ReferralApi.fetchUserInfo(
            {
                UserSessionManager.login(it)
                temporaryLiveData.postValue(Resource.Success(it))
            },
            { temporaryLiveData.postValue(Resource.Error(it)) },
            userId = store.userId,
        )
    }

    /**
     * After a watched video: the server takes the wait off the next post and returns the user.
     */
    fun watchVideoForMorePosts(temporaryLiveData: MutableLiveData<Resource<User>>) {
        // The request carries only the current user id, wrapped in a CycleAdsRequest. The returned
        // user replaces the session user before success is posted.
        api.watchVideoForMorePosts(
            CycleAdsRequest(store.userId),
            {
                UserSessionManager.login(it)
                temporaryLiveData.postValue(Resource.Success(it))
            },
            { temporaryLiveData.postValue(Resource.Error(it)) }
        )
    }

    /**
     * excludeIds is forwarded as given, and the resulting list of Post is posted unchanged.
     */
    fun loadUserList(otherUserId: String, postId: String, excludeIds: List<String>, temporaryLiveData: MutableLiveData<Resource<List<Post>>>) {
        api.getSuggestedUsers(
            {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userId = store.userId,
            otherUserId,
            postId,
            excludeIds
        )
    }

    fun loadLikesAndFollows(
        temporaryLiveData: MutableLiveData<Resource<UserLikesAndFollowsResponse>>
    ) {
        // The session user is patched in place rather than replaced through login. If no user is
        // logged in, the patch is skipped but success is still posted.
        api.getUserLikes(
            success = {
                // Update the current user with the likes and follows response.
                UserSessionManager.getUser()?.updateFromLikesAndFollowsResponse(it)

                temporaryLiveData.postValue(Resource.Success(it))
            },
            failure = {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userId = store.userId
        )
    }

    fun getProfile(
        temporaryLiveData: MutableLiveData<Resource<UserProfile>>,
        requestedUserId: String,
    ) {
        // The current id comes from InviteModel.store rather than this object's store.
        // requestedUserId names the profile being fetched.
        api.getProfile(
            success = { temporaryLiveData.postValue(Resource.Success(it)) },
            failure = { temporaryLiveData.postValue(Resource.Error(it)) },
            InviteModel.store.userId,
            requestedUserId,
        )
    }

    /**
     * userId names whose following list to fetch, and the current user's id goes as the argument
     * after it.
     */
    fun getFollowing(userId: String, temporaryLiveData: MutableLiveData<Resource<List<Person>>>) {
        api.getFollowing(
            {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userId,
            store.userId
        )
    }

    /**
     * page is forwarded unchanged with no range check. As in getProfile, the current id comes from
     * InviteModel.store.
     */
    fun getAdditionalPhotosForProfile(
        temporaryLiveData: MutableLiveData<Resource<ArrayList<PostPhoto>>>,
        requestedUserId: String,
        page: Int
    ) {
        api.getAdditionalPhotosForProfile(
            success = { temporaryLiveData.postValue(Resource.Success(it)) },
            failure = { temporaryLiveData.postValue(Resource.Error(it)) },
            InviteModel.store.userId,
            requestedUserId,
            page
        )
    }

    /**
     * Mirrors getFollowing, with the same argument order and the same result handling.
     */
    fun getFollowers(userId: String, temporaryLiveData: MutableLiveData<Resource<List<Person>>>) {
        api.getFollowers(
            {
                temporaryLiveData.postValue(Resource.Success(it))
            },
            {
                temporaryLiveData.postValue(Resource.Error(it))
            },
            userId,
            store.userId
        )
    }

    /**
     * Overrides BaseStore's store with the EmptyObject singleton. Every store.userId read and the
     * store.clear call in this object go to it.
     */
    override val store: EmptyObject
        get() = EmptyObject

    /**
     * ProfileApi is the import alias for unnamed.ProfileRepository, not this object, so each api
     * call here goes to that singleton.
     */
    override val api: ProfileApi
        get() = ProfileApi
}
