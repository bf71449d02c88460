/*
 * Pairs the MIME string of each listed media type, taken from MimeType, with its file extension.
 */
package unnamed

enum class ImageFormat(val mimeType: String, val extension: String) {
    WEBP(MimeType.IMAGE_WEBP.value, "webp"),
    GIF(MimeType.IMAGE_GIF.value, "gif"),
    MP4(MimeType.IMAGE_MP4.value, "mp4");
}
