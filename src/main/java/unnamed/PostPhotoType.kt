/*
 * Kinds of profile grid cell; server items default to POST_PHOTO.
 */
package unnamed

enum class PostPhotoType {
    ADD_PHOTO, ADD_PHOTO_WITH_TIMER, PHOTO_WITH_VIDEO, POST_PHOTO
}
