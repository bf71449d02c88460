package unnamed

/**
 * The screen a camera or gallery picture is taken for.
 */
enum class ImageSource {
    OTHER,
    CHAT
}
