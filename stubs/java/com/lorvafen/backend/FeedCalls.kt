// Local replacement of the app's backend: the feed, trending and search calls (posts, seen marks, likes, comments, follows, reports, hashtags, trending, people and tag search).
package com.lorvafen.backend

/** The state of these calls. */
internal class FeedData

internal fun LocalBackend.feedCalls() {
}
