/*
 * Exposes profile, social-graph, photo, post and account actions to the UI. Each call is forwarded
 * unchanged to the ProfileRepository2 object, and the MutableLiveData that the repository returns
 * is handed back. The view model holds no state of its own, so every result reaches the caller
 * only by observing that returned LiveData, wrapped in a Resource. No call order is enforced here;
 * any sequencing between calls is left to the caller.
 */
package com.lorvafen.profile.viewModel

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.viewModel.BaseViewModel
import unnamed.ActionResult
import unnamed.AuthResponse
import unnamed.Person
import unnamed.PostPhoto
import unnamed.ProfileRepository2
import unnamed.Resource
import unnamed.SearchResult
import unnamed.User
import unnamed.UserLikesAndFollowsResponse
import unnamed.UserProfile

class ProfileViewModel:BaseViewModel<ProfileRepository2>() {

    fun deleteUser():MutableLiveData<Resource<ActionResult>>{
        return businessModule.deleteUser()
    }

    /**
     * The repository receives these arguments in a different order from this signature:
     * forceAssociate moves to third place, ahead of externalValidationToken, so a change to either
     * parameter list must keep the two orders matched. imageUrl may be null, and forceAssociate
     * and shouldReward default to false when the caller omits them.
     */
    fun associateUser(externalId:String, imageUrl:String? = null, externalValidationToken:String,
                           isGoogleLogin:Boolean,
                           forceAssociate:Boolean = false,shouldReward:Boolean = false): MutableLiveData<Resource<User>> {
        return businessModule.associateUser(externalId,imageUrl,forceAssociate,
            externalValidationToken,isGoogleLogin,shouldReward)
    }

    /**
     * Called without arguments, the name sent to the repository is the empty string.
     */
    fun changeUserFields(name:String = ""): MutableLiveData<Resource<User>> {
        return businessModule.changeUserFields(name)
    }

    fun uploadUserPhoto(photoSmall:String,
                                 photo:String): MutableLiveData<Resource<User>> {
        return businessModule.uploadUserPhoto(photoSmall,photo)
    }

    fun uploadUserPhotoWithUrl(photoSmallUrl:String,
                             photoUrl:String): MutableLiveData<Resource<User>> {
        return businessModule.uploadUserPhotoWithUrl(photoSmallUrl,photoUrl)
    }

    fun getProfile(requestedUserId: String):MutableLiveData<Resource<UserProfile>>{
        return businessModule.getProfile(requestedUserId)
    }

    /**
     * offset is passed through as given, letting the caller page through further photos for the
     * same user.
     */
    fun getAdditionalPhotosForProfile(requestedUserId: String,offset:Int):
            MutableLiveData<Resource<ArrayList<PostPhoto>>> {

        return businessModule.getAdditionalPhotosForProfile(requestedUserId,offset)

    }

    fun getUserLikes():MutableLiveData<Resource<UserLikesAndFollowsResponse>>{
        return businessModule.getUserLikes()
    }

    fun getFollowers(userId: String): MutableLiveData<Resource<List<Person>>> {
        return businessModule.getFollowers(userId)
    }

    fun getFollowing(userId: String): MutableLiveData<Resource<List<Person>>> {
        return businessModule.getFollowing(userId)
    }

    fun followUser(userIdToFollow: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.followUser(userIdToFollow)
    }

    fun unfollowUser(userIdToFollow: String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.unfollowUser(userIdToFollow)
    }

    fun changeLanguageAndCurrency(language:String, currency: String):MutableLiveData<Resource<AuthResponse>>{
        return businessModule.changeLanguageAndCurrency(language,currency)
    }

    /**
     * The search type is fixed to "user" here, so only people searches run through this view
     * model.
     */
    fun getPeople(searchPhrase: String): MutableLiveData<Resource<SearchResult>> {
        return businessModule.getPeople("user",searchPhrase)
    }

    fun watchVideoForMorePosts():MutableLiveData<Resource<User>>{
        return businessModule.watchVideoForMorePosts()
    }

    fun createPost(): MutableLiveData<Resource<ActionResult>> {
        return businessModule.createPost()
    }

    fun createPostWithPhotoUrl(): MutableLiveData<Resource<ActionResult>> {
        return businessModule.createPostWithPhotoUrl()
    }

    fun sendFeedback(message:String): MutableLiveData<Resource<ActionResult>> {
        return businessModule.sendFeedback(message)
    }

    /**
     * Being a getter, this returns ProfileRepository2 on each access rather than keeping a stored
     * reference.
     */
    override val businessModule: ProfileRepository2
        get() = ProfileRepository2

}
