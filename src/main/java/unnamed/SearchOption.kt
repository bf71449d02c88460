package unnamed

/** What the search screen lists: the segment's left, center and right options. */
enum class SearchOption {
    PEOPLE, TAGS, POSTS
}
