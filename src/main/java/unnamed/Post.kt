package unnamed

import com.google.gson.JsonObject

/**
 * A feed post. Gson model; every field has a default, so absent JSON keys keep them.
 * The like and count fields are var because the holders update them locally before the server
 * answers.
 */
data class Post(
    val id: String = "",
    // the owner's user id
    val userId: String? = null,
    val ownerFullname: String? = null,
    val ownerPhotoUrl: String? = null,
    var photoUrl: String? = null,
    // the post's text
    var description: String? = null,
    val tags: List<String>? = null,
    val date: String? = null,
    var likesCount: Int? = null,
    var commentsCount: Int? = null,
    var sharesCount: Int? = null,
    var isLiked: Boolean = false,
    // one of the users who liked the post, shown as "<name> and N others"
    val likerName: String? = null,
    val isCommentedByMe: Boolean = false,
    // true for the signed-in user's own post
    val isEditable: Boolean = false,
    val trendingPosition: Int = 0,
    val isNew: Boolean = false,
    // null when the trending position did not change
    val positionUp: Boolean? = null,
    val positionChange: Int = 0,
    val comments: List<Comment>? = null,
    // filled from the stats lookup beside the post; nothing reads it yet
    var stats: JsonObject? = null
) : FeedItem {

    // PostViewHolder names the owner's user id username.
    val username: String?
        get() = userId

    // FeedAdapter copies a post's caption and thumbnail under these names: the caption is the
    // description, the thumbnail the photo.
    fun caption(): String? = description

    fun setCaption(caption: String?) {
        description = caption
    }

    fun thumbnail(): String? = photoUrl

    fun setThumbnail(thumbnail: String?) {
        photoUrl = thumbnail
    }
}
