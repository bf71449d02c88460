package unnamed

/** An entry of the feed's lists: a post, a comment, an ad or a loader row. */
interface FeedItem
