package unnamed

/** The last row of a paged list, showing that more is loading. */
class LoaderItem : FeedItem, ProfilePhoto
