package unnamed

/**
 * Counts how often each image was shown in the lists (the counts that ShownImagesRequest carries).
 */
object ImageUrlTracker {

    private val shownImages = HashMap<String, Int>()

    fun track(url: String?) {
        if (url == null) return
        synchronized(shownImages) {
            shownImages[url] = (shownImages[url] ?: 0) + 1
        }
    }
}
