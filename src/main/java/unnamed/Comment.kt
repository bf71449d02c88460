package unnamed

/**
 * A comment on a post. threadId is null or empty for a top-level comment and holds the parent
 * comment's id for a reply.
 */
data class Comment(
    val id: String = "",
    val postId: String? = null,
    val threadId: String? = null,
    val username: String? = null,
    // the author's user id
    val userId: String? = null,
    val text: String? = null,
    val ownerPhotoUrl: String? = null,
    val isDeletable: Boolean = false,
    // the name a reply to this comment is addressed to
    val replyToName: String? = null,
    val replies: List<Comment>? = null,
    val comments: List<Comment>? = null
) : FeedItem
