package unnamed

/**
 * One cell of a profile's photo grid. The upload slot is built locally with an empty id and url;
 * the server's items are real posts, hence the default type.
 */
data class PostPhoto(
    val postId: String? = null,
    val photoUrl: String? = null,
    var type: PostPhotoType = PostPhotoType.POST_PHOTO
) : ProfilePhoto
