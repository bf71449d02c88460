/*
 * Exposes profile, post, follow, search and feedback requests as LiveData of Resource values. Each
 * request method creates a new MutableLiveData, posts Resource.Loading, hands it to a repository
 * call and returns it for the caller to observe. Most calls go to ProfileRepository; follow and
 * unfollow use FeedLiveDataRepository, and people search uses SearchRepository. The one feedFilter
 * holds the post draft: both create methods stamp it with the user id and reward flag, while the
 * clear, save and reset methods empty parts of it and then notify one of the three listener lists.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.lorvafen.profile.model.ProfileRepository

object ProfileRepository2 : BaseRepository<ProfileRepository>() {

    override val repository: ProfileRepository
        get() = ProfileRepository

    /**
     * The notify methods iterate these ArrayLists directly, so adding or removing a listener from
     * inside a callback throws ConcurrentModificationException. postListeners receives both upload
     * and delete events.
     */
    val postListeners = ArrayList<PostListener>()
    val uploadListeners = ArrayList<UploadCallback>()
    val photoUploadListeners = ArrayList<PhotoUploadListener>()

    // Shared by the newest and popular feed requests
    val feedFilter = FeedFilter(null, "")


    fun uploadUserPhoto(photoSmall: String, photo: String): MutableLiveData<Resource<User>> {
        val user = MutableLiveData<Resource<User>>()

        // Posted rather than set, so this may run off the main thread; delivery to observers
        // happens later on the main thread.
        user.postValue(Resource.Loading())
        // The parameters arrive small-first, but the repository receives the full photo first.
        repository.uploadUserPhoto(photo, photoSmall, user)

        return user
    }

    fun uploadUserPhotoWithUrl(photoSmallUrl: String, photoUrl: String): MutableLiveData<Resource<User>> {
        val user = MutableLiveData<Resource<User>>()

        user.postValue(Resource.Loading())
        // Unlike uploadUserPhoto, the arguments keep their incoming order here.
        repository.uploadUserPhotoWithUrl(photoSmallUrl, photoUrl, user)

        return user

    }


    fun watchVideoForMorePosts(): MutableLiveData<Resource<User>> {
        val resource = MutableLiveData<Resource<User>>()

        resource.postValue(Resource.Loading())
        repository.watchVideoForMorePosts(resource)

        return resource
    }


    fun associateUser(externalId: String, imageUrl: String?, forceAssociate: Boolean, externalValidationToken: String, isGoogleLogin: Boolean,
                                 shouldReward: Boolean): MutableLiveData<Resource<User>> {

        val user = MutableLiveData<Resource<User>>()

        user.postValue(Resource.Loading())
        // The flags are forwarded unchanged, and the LiveData goes last, after shouldReward.
        repository.associateUser(externalId, imageUrl, forceAssociate, externalValidationToken, isGoogleLogin, shouldReward, user)

        return user
    }

    /**
     * The also form returns the same LiveData instance the repository was given, here as its first
     * argument.
     */
    fun changeLanguageAndCurrency(language: String, currency: String) = MutableLiveData<Resource<AuthResponse>>().also {
        it.postValue(Resource.Loading())
        repository.changeLanguageAndCurrency(it, language, currency)
    }

    fun changeUserFields(name: String) = MutableLiveData<Resource<User>>().also {
        it.postValue(Resource.Loading())
        repository.updateName(name, it)
    }

    fun createPost() = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        // These values are written into the shared feedFilter, so they stay set for later requests
        // that use it. The reward flag is false when UserSessionManager has no user.
        feedFilter.setUserId(repository.store.userId)
        feedFilter.setGiveRewardForFirstPost(UserSessionManager.getUser()?.giveRewardForFirstPost ?: false)
        repository.createPost(it, feedFilter)
    }

    /**
     * Prepares feedFilter the same way createPost does, but hands it to createPostWithPhotoUrl.
     */
    fun createPostWithPhotoUrl() = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        feedFilter.setUserId(repository.store.userId)
        feedFilter.setGiveRewardForFirstPost(UserSessionManager.getUser()?.giveRewardForFirstPost ?: false)
        repository.createPostWithPhotoUrl(it, feedFilter)
    }

    fun deleteUser() = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        repository.deleteUser(it)
    }

    fun followUser(userIdToFollow: String) = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        // Goes through FeedLiveDataRepository rather than this object's repository.
        FeedLiveDataRepository.repository.followUser(it, userIdToFollow)
    }

    fun getAdditionalPhotosForProfile(requestedUserId: String, offset: Int) = MutableLiveData<Resource<ArrayList<PostPhoto>>>().also {
        it.postValue(Resource.Loading())
        repository.getAdditionalPhotosForProfile(it, requestedUserId, offset)
    }

    fun getFollowers(userId: String) = MutableLiveData<Resource<List<Person>>>().also {
        it.postValue(Resource.Loading())
        repository.getFollowers(userId, it)
    }

    fun getFollowing(userId: String) = MutableLiveData<Resource<List<Person>>>().also {
        it.postValue(Resource.Loading())
        repository.getFollowing(userId, it)
    }


    fun getProfile(requestedUserId: String) = MutableLiveData<Resource<UserProfile>>().also {
        it.postValue(Resource.Loading())
        repository.getProfile(it, requestedUserId)
    }


    fun fetchRelatedPosts(otherUserId: String, postId: String, excludeIds: List<String>) =
        MutableLiveData<Resource<List<Post>>>().also { liveData ->
            liveData.postValue(Resource.Loading())
            // Calls loadUserList with the user id, post id and ids to exclude, passing the
            // LiveData last.
            repository.loadUserList(otherUserId, postId, excludeIds, liveData)
        }

    fun getPeople(type: String, searchPhrase: String) = MutableLiveData<Resource<SearchResult>>().also {
        it.postValue(Resource.Loading())
        // The search model is fetched from SearchRepository.getSearchModel on each call.
        SearchRepository.getSearchModel().search(it, type, searchPhrase)
    }

    fun getUserLikes() = MutableLiveData<Resource<UserLikesAndFollowsResponse>>().also {
        it.postValue(Resource.Loading())
        repository.loadLikesAndFollows(it)
    }

    fun fetchCurrentUser() = MutableLiveData<Resource<User>>().also {
        it.postValue(Resource.Loading())
        repository.loadCurrentUser(it)
    }


    /**
     * The new profile photo is saved: the picked picture is dropped and the upload listeners are
     * told.
     */
    fun clearUploadState() {
        // Only the picked image fields are cleared; description, tags and photo URLs stay, unlike
        // in resetPostState.
        feedFilter.bitmap = null
        feedFilter.photoPath = null
        notifyUploadSuccessful()
    }

    /**
     * A profile photo uploaded before sign-in: its URLs go to the photo upload listeners.
     */
    fun savePhotoUrls(photoUrl: String, photoUrlSmall: String) {
        feedFilter.bitmap = null
        feedFilter.photoPath = null
        // The URLs go only to photoUploadListeners, not to uploadListeners.
        notifyPhotoUploadSuccessful(photoUrl, photoUrlSmall)
    }

    /**
     * The post is created: the request is emptied for the next one and the post listeners are
     * told.
     */
    fun resetPostState() {
        feedFilter.bitmap = null
        feedFilter.photoPath = null
        // Description becomes an empty string and tags an empty list rather than null, while the
        // URL and name fields go to null.
        feedFilter.description = ""
        feedFilter.tags = emptyList()
        feedFilter.photoUrl = null
        feedFilter.photoUrlSmall = null
        feedFilter.photoName = null
        notifyPostUploadSuccessful()
    }

    fun notifyPostUploadSuccessful() {
        // Listeners are told in the order they were added. resetPostState triggers this after
        // emptying the draft.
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
        // clearUploadState calls this after clearing the picked image fields.
        for (l in uploadListeners)
            l.onUploadSuccessful()
    }


    fun sendFeedback(message: String) = MutableLiveData<Resource<ActionResult>>().also { liveData ->
        liveData.postValue(Resource.Loading())
        repository.sendFeedback(message, liveData)
    }

    fun unfollowUser(userIdToFollow: String) = MutableLiveData<Resource<ActionResult>>().also {
        it.postValue(Resource.Loading())
        // Mirrors followUser through FeedLiveDataRepository and passes the id unchanged.
        FeedLiveDataRepository.repository.unfollowUser(it, userIdToFollow)
    }
}
