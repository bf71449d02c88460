package unnamed

/**
 * Told the URLs of an uploaded profile photo.
 */
interface PhotoUploadListener {
    fun onUploadSuccessful(photo: String, photoSmall: String)
}
