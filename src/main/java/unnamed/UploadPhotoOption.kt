package unnamed

/**
 * Where the next picture comes from: the gallery or the camera.
 */
enum class UploadPhotoOption {
    GALLERY,
    CAMERA
}
