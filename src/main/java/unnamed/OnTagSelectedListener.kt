package unnamed

/** Taps on a hashtag row: the tag and its post count. */
interface OnTagSelectedListener {
    fun onTagSelected(tag: String, index: Int)
}
