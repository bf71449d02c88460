package unnamed

/**
 * What a picked picture becomes: a new post or the profile picture.
 */
enum class PostType {
    POST,
    PROFILE_PICTURE
}
