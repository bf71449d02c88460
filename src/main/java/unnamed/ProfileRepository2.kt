package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.profile.model.ProfileRepository

/**
 * Every request method returns a new LiveData with Loading already posted, so each caller observes
 * only its own request.
 */
object ProfileRepository2 : BaseRepository<ProfileRepository>() {

    override val profileModel: ProfileRepository
        get() = ProfileRepository.instance

    /**
     * Plain ArrayLists: a listener must not add or remove itself from these lists while being
     * notified, or the for loop throws ConcurrentModificationException.
     */
    val postListeners = ArrayList<PostListener>()
    val uploadListeners = ArrayList<UploadCallback>()
    val photoUploadListeners = ArrayList<PhotoUploadListener>()

    // Shared by the newest and popular feed requests
    val feedFilter = FeedFilter(null, "")


    /**
     * Parameters are handed to the model in a different order than they are declared here (photo
     * first, then photoSmall).
     */
    fun uploadPhoto(photoSmall: String, photo: String): MutableLiveData<Resource<User>> {
        val user = MutableLiveData<Resource<User>>()

        // Loading is queued before the model call, so it is posted ahead of any result the model
        // reports.
        user.postValue(Resource.Loading())
        profileModel.uploadPhoto(photo, photoSmall, user)

        return user
    }

    fun uploadPhotoUrls(photoSmallUrl: String, photoUrl: String): MutableLiveData<Resource<User>> {
        val user = MutableLiveData<Resource<User>>()

        user.postValue(Resource.Loading())
        profileModel.uploadPhotoUrls(photoSmallUrl, photoUrl, user)

        return user

    }


    fun removePhoto(): MutableLiveData<Resource<User>> {
        val resource = MutableLiveData<Resource<User>>()

        resource.postValue(Resource.Loading())
        profileModel.removePhoto(resource)

        return resource
    }


    fun associateExternalAccount(externalId: String, imageUrl: String?, forceAssociate: Boolean, externalValidationToken: String, isGoogleLogin: Boolean,
                                 shouldReward: Boolean): MutableLiveData<Resource<User>> {

        val user = MutableLiveData<Resource<User>>()

        user.postValue(Resource.Loading())
        profileModel.associateExternalAccount(externalId, imageUrl, forceAssociate, externalValidationToken, isGoogleLogin, shouldReward, user)

        return user
    }

    fun fetchLocaleSettings(language: String, currency: String) = MutableLiveData<Resource<AuthResponse>>().also {
        it.postValue(Resource.Loading())
        profileModel.fetchLocaleSettings(it, language, currency)
    }

    fun checkUsername(name: String) = MutableLiveData<Resource<User>>().also {
        it.postValue(Resource.Loading())
        profileModel.checkUsername(name, it)
    }

    fun fetchNewestPosts() = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        // User id and reward flag are refreshed on every call, not set once at startup.
        feedFilter.setUserId(profileModel.getPreferences().getUserId())
        // When there is no session user, the filter gets false.
        feedFilter.setGiveRewardForFirstPost(UserSessionManager.getUser()?.giveRewardForFirstPost ?: false)
        profileModel.fetchNewestPosts(it, feedFilter)
    }

    fun fetchPopularPosts() = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        // Same refresh as for newest posts, because the filter is shared.
        feedFilter.setUserId(profileModel.getPreferences().getUserId())
        feedFilter.setGiveRewardForFirstPost(UserSessionManager.getUser()?.giveRewardForFirstPost ?: false)
        profileModel.fetchPopularPosts(it, feedFilter)
    }

    fun fetchPosts() = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        profileModel.fetchPosts(it)
    }

    fun followUser(userIdToFollow: String) = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        // Following goes through the feed model rather than the profile model.
        FeedLiveDataRepository.getFeedModel().followUser(it, userIdToFollow)
    }

    fun fetchUserPosts(requestedUserId: String, offset: Int) = MutableLiveData<Resource<ArrayList<PostPhoto>>>().also {
        it.postValue(Resource.Loading())
        profileModel.fetchUserPosts(it, requestedUserId, offset)
    }

    fun fetchFollowers(userId: String) = MutableLiveData<Resource<List<Person>>>().also {
        it.postValue(Resource.Loading())
        profileModel.fetchFollowers(userId, it)
    }

    fun fetchFollowing(userId: String) = MutableLiveData<Resource<List<Person>>>().also {
        it.postValue(Resource.Loading())
        profileModel.fetchFollowing(userId, it)
    }


    fun fetchUserDetails(requestedUserId: String) = MutableLiveData<Resource<UserProfile>>().also {
        it.postValue(Resource.Loading())
        profileModel.fetchUserDetails(it, requestedUserId)
    }


    fun fetchRelatedPosts(otherUserId: String, postId: String, excludeIds: List<String>) =
        MutableLiveData<Resource<List<Post>>>().also { liveData ->
            liveData.postValue(Resource.Loading())
            profileModel.fetchRelatedPosts(otherUserId, postId, excludeIds, liveData)
        }

    fun search(type: String, searchPhrase: String) = MutableLiveData<Resource<SearchResult>>().also {
        it.postValue(Resource.Loading())
        // Search is served by the search model, not the profile model.
        SearchRepository.getSearchModel().search(it, type, searchPhrase)
    }

    fun fetchActivity() = MutableLiveData<Resource<UserLikesAndFollowsResponse>>().also {
        it.postValue(Resource.Loading())
        profileModel.fetchActivity(it)
    }

    fun fetchCurrentUser() = MutableLiveData<Resource<User>>().also {
        it.postValue(Resource.Loading())
        profileModel.fetchCurrentUser(it)
    }


    /**
     * Post listeners receive both upload and delete events.
     */
    fun notifyPostUploadSuccessful() {
        for (l in postListeners)
            l.onUploadSuccessful()
    }

    fun notifyPhotoUploadSuccessful(photo: String, photoSmall: String) {
        for (l in photoUploadListeners)
            l.onUploadSuccessful(photo, photoSmall)
    }

    fun notifyDeletePostSuccessful() {
        for (l in postListeners)
            l.onDeletePostSuccessful()
    }


    fun notifyUploadSuccessful() {
        for (l in uploadListeners)
            l.onUploadSuccessful()
    }


    fun sendMessage(message: String) = MutableLiveData<Resource<ActionResult>>().also { liveData ->
        liveData.postValue(Resource.Loading())
        profileModel.sendMessage(message, liveData)
    }

    fun unfollowUser(userIdToFollow: String) = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        // Unfollowing also goes through the feed model; the parameter name is kept from
        // followUser.
        FeedLiveDataRepository.getFeedModel().unfollowUser(it, userIdToFollow)
    }
}
