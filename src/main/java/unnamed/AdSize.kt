package unnamed

/**
 * Sizes of the inline ad views that AdViewFactory creates, in dp.
 */
enum class AdSize(val widthDp: Int, val heightDp: Int) {
    MEDIUM(300, 250)
}
