package unnamed

/**
 * A hashtag search result.
 */
data class Tag(
    val tagName: String = "",
    val postsCount: Int = 0
)
