/*
 * Holds one user's profile as Gson reads it from JSON under each @SerializedName key, and exposes
 * it to the profile screens. Counts are stored as numbers and handed out as text, and the likes
 * and follows left are shown against limits from UserSessionManager's config. The two lateinit
 * time strings throw when read before they are set, so equals, hashCode and toString reach them
 * through nextPostOrNull and nextLikeOrNull. equals and hashCode cover the same serialized fields,
 * so a new field must go into both.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserProfile {

    // The fields the profile screens read or set as properties are public; where an accessor
    // below has the same JVM signature, the property's accessor gets another JVM name.

    @SerializedName("name")
    private var name: String? = null

    /**
     * The getter is renamed so that it and getUsername() below don't both compile to getUsername;
     * Kotlin callers still write username.
     */
    @SerializedName("username")
    @get:JvmName("usernameValue")
    var username: String? = null

    @SerializedName("followers")
    private var followers: Int = 0

    @SerializedName("following")
    private var following: Int = 0

    @SerializedName("credits")
    private var credits: Long = 0

    /**
     * Only the setter is renamed, because setLikesLeft below takes the same Int; the getter keeps
     * its default name.
     */
    @SerializedName("likesLeft")
    @set:JvmName("likesLeftValue")
    var likesLeft: Int = 0

    @SerializedName("followsLeft")
    @set:JvmName("followsLeftValue")
    var followsLeft: Int = 0

    @SerializedName("rechargeTimeLeft")
    private var rechargeTimeLeft: String? = null

    /**
     * Both accessors are renamed, because getUserPhoto and setUserPhoto below are declared by hand
     * with the same signatures.
     */
    @SerializedName("userPhoto")
    @get:JvmName("userPhotoValue") @set:JvmName("userPhotoValue")
    var userPhoto: String? = null

    @SerializedName("postPhotos")
    @get:JvmName("postPhotosValue")
    var postPhotos: List<PostPhoto>? = null

    @SerializedName("isFollowed")
    @get:JvmName("isFollowedValue")
    var isFollowed: Boolean? = null

    @SerializedName("isMaxPosts")
    @get:JvmName("isMaxPostsValue")
    var isMaxPosts: Boolean? = null

    @SerializedName("canUploadNewPost")
    @get:JvmName("canUploadNewPostValue")
    var canUploadNewPost: Boolean? = null

    /**
     * Reading this before Gson or setTimeLeftToNextPost fills it throws
     * UninitializedPropertyAccessException, and getTimeLeftToNextPost passes that exception on.
     */
    @SerializedName("timeLeftToNextPost")
    @get:JvmName("timeLeftToNextPostValue") @set:JvmName("timeLeftToNextPostValue")
    lateinit var timeLeftToNextPost: String

    @SerializedName("canWatchVideoForLikes")
    private var canWatchVideoForLikes: Boolean? = null

    @SerializedName("timeLeftToNextLike")
    @get:JvmName("timeLeftToNextLikeValue") @set:JvmName("timeLeftToNextLikeValue")
    lateinit var timeLeftToNextLike: String

    @SerializedName("haveMaxLikes")
    @get:JvmName("haveMaxLikesValue") @set:JvmName("haveMaxLikesValue")
    var haveMaxLikes: Boolean? = null

    @SerializedName("chatObject")
    @get:JvmName("chatObjectValue")
    var chatObject: ChatParticipant? = null

    fun setUserPhoto(userPhoto: String?) {
        this.userPhoto = userPhoto
    }

    /**
     * Returns the balance as decimal text for display; getFollowers and getFollowing below do the
     * same with their counts.
     */
    fun getCredits(): String {
        return credits.toString() + ""
    }

    fun getFollowers(): String {
        return followers.toString() + ""
    }

    fun getFollowing(): String {
        return following.toString() + ""
    }

    /**
     * Builds a left-of-limit label, e.g. followsLeft 3 with numberOfMaxFollows 10 gives "3/10";
     * the limit is read from the session config on each call, not stored here.
     */
    fun getFollowsLeftLabel(): String {
        return followsLeft.toString() + "/" + UserSessionManager.getConfig()?.numberOfMaxFollows
    }

    fun getCanUploadNewPost(): Boolean? {
        return canUploadNewPost
    }

    fun getHaveMaxLikes(): Boolean? {
        return haveMaxLikes
    }

    fun getName(): String? {
        return name
    }

    fun getChatObject(): ChatParticipant? {
        return chatObject
    }

    fun getPostPhotos(): List<PostPhoto>? {
        return postPhotos
    }

    fun getTimeLeftToNextLike(): String {
        return timeLeftToNextLike
    }

    fun getTimeLeftToNextPost(): String {
        return timeLeftToNextPost
    }

    fun getUserPhoto(): String? {
        return userPhoto
    }

    fun getUsername(): String? {
        return username
    }

    fun isFollowed(): Boolean? {
        return isFollowed
    }

    fun isMaxPosts(): Boolean? {
        return isMaxPosts
    }

    /**
     * Same label form as getFollowsLeftLabel, e.g. likesLeft 2 with numberOfMaxLikes 5 gives
     * "2/5".
     */
    fun getLikesLeftLabel(): String {
        return likesLeft.toString() + "/" + UserSessionManager.getConfig()?.numberOfMaxLikes
    }

    fun setCanWatchVideoForLikes(canWatchVideoForLikes: Boolean?) {
        this.canWatchVideoForLikes = canWatchVideoForLikes
    }

    fun setCredits(credits: Long) {
        this.credits = credits
    }

    fun setFollowers(followers: Int) {
        this.followers = followers
    }

    fun setFollowing(following: Int) {
        this.following = following
    }

    // ProfileFragment.onChange copies the session user's counts and balance in under these names.
    var followersCount: Int
        get() = followers
        set(value) = setFollowers(value)

    /**
     * It has no field of its own and reads and writes following, so it needs no separate entry in
     * equals or hashCode, and Gson, which works on fields, never writes it as a key.
     */
    var followingCount: Int
        get() = following
        set(value) = setFollowing(value)

    /**
     * balance is left out of equals, hashCode and toString, so two profiles that differ only in
     * balance compare equal.
     */
    var balance: String? = null

    fun setFollowsLeft(followsLeft: Int) {
        this.followsLeft = followsLeft
    }

    fun setHaveMaxLikes(haveMaxLikes: Boolean?) {
        this.haveMaxLikes = haveMaxLikes
    }

    fun setLikesLeft(likesLeft: Int) {
        this.likesLeft = likesLeft
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setTimeLeftToNextLike(timeLeftToNextLike: String) {
        this.timeLeftToNextLike = timeLeftToNextLike
    }

    fun setTimeLeftToNextPost(timeLeftToNextPost: String) {
        this.timeLeftToNextPost = timeLeftToNextPost
    }

    /**
     * Reads the lateinit field only after isInitialized confirms it, so an unset value becomes
     * null instead of an exception; nextLikeOrNull does the same.
     */
    private fun nextPostOrNull(): String? =
        if (this::timeLeftToNextPost.isInitialized) timeLeftToNextPost else null

    private fun nextLikeOrNull(): String? =
        if (this::timeLeftToNextLike.isInitialized) timeLeftToNextLike else null

    /**
     * Compares field by field in declaration order and stops at the first difference; the lateinit
     * strings count as equal when both are unset.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (name != other.name) return false
        if (username != other.username) return false
        if (followers != other.followers) return false
        if (following != other.following) return false
        if (credits != other.credits) return false
        if (likesLeft != other.likesLeft) return false
        if (followsLeft != other.followsLeft) return false
        if (rechargeTimeLeft != other.rechargeTimeLeft) return false
        if (userPhoto != other.userPhoto) return false
        if (postPhotos != other.postPhotos) return false
        if (isFollowed != other.isFollowed) return false
        if (isMaxPosts != other.isMaxPosts) return false
        if (canUploadNewPost != other.canUploadNewPost) return false
        if (nextPostOrNull() != other.nextPostOrNull()) return false
        if (canWatchVideoForLikes != other.canWatchVideoForLikes) return false
        if (nextLikeOrNull() != other.nextLikeOrNull()) return false
        if (haveMaxLikes != other.haveMaxLikes) return false
        if (chatObject != other.chatObject) return false

        return true
    }

    /**
     * Combines the same fields as equals by the 31 * result + h pattern, with null counting as 0;
     * e.g. with name "a" and all else null or 0, result starts at "a".hashCode() = 97 and is
     * multiplied by 31 at each of the 17 later steps, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + followers
        result = 31 * result + following
        // credits is a Long, so its hashCode folds it into an Int before it is added.
        result = 31 * result + credits.hashCode()
        result = 31 * result + likesLeft
        result = 31 * result + followsLeft
        // rechargeTimeLeft has no setter, so only deserialization fills it.
        result = 31 * result + (rechargeTimeLeft?.hashCode() ?: 0)
        result = 31 * result + (userPhoto?.hashCode() ?: 0)
        result = 31 * result + (postPhotos?.hashCode() ?: 0)
        result = 31 * result + (isFollowed?.hashCode() ?: 0)
        result = 31 * result + (isMaxPosts?.hashCode() ?: 0)
        result = 31 * result + (canUploadNewPost?.hashCode() ?: 0)
        result = 31 * result + (nextPostOrNull()?.hashCode() ?: 0)
        result = 31 * result + (canWatchVideoForLikes?.hashCode() ?: 0)
        result = 31 * result + (nextLikeOrNull()?.hashCode() ?: 0)
        result = 31 * result + (haveMaxLikes?.hashCode() ?: 0)
        result = 31 * result + (chatObject?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels postPhotos as photos and chatObject as chatPerson, and prints unset lateinit strings
     * as null instead of throwing.
     */
    override fun toString(): String {
        return "UserProfile(" +
                "name=$name, " +
                "username=$username, " +
                "followers=$followers, " +
                "following=$following, " +
                "credits=$credits, " +
                "likesLeft=$likesLeft, " +
                "followsLeft=$followsLeft, " +
                "rechargeTimeLeft=$rechargeTimeLeft, " +
                "userPhoto=$userPhoto, " +
                "photos=$postPhotos, " +
                "isFollowed=$isFollowed, " +
                "isMaxPosts=$isMaxPosts, " +
                "canUploadNewPost=$canUploadNewPost, " +
                "timeLeftToNextPost=${nextPostOrNull()}, " +
                "canWatchVideoForLikes=$canWatchVideoForLikes, " +
                "timeLeftToNextLike=${nextLikeOrNull()}, " +
                "haveMaxLikes=$haveMaxLikes, " +
                "chatPerson=$chatObject)"
    }
}
