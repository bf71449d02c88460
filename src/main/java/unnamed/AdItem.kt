package unnamed

/** The place of an ad in the feed list. */
class AdItem : FeedItem
