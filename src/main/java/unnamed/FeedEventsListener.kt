package unnamed

import android.view.View

/** What a row of the feed list (post or in-feed ad) reports to its screen. */
interface FeedEventsListener : PostUpdateListener {
    fun onUserSelected(ownerId: String)
    fun onLikesCheck(postId: String)
    fun onPostPressed(postId: String)
    fun onPostSeen(postId: String)
    fun onComment(postId: String)
    fun onAddComment(postId: String)
    fun onLike(postId: String, tappedView: View, isDoubleLike: Boolean, onRequestFinished: () -> Unit)
    fun onOfferwallSelected()
    fun onPostOptions(ownerUserId: String, postId: String, photoName: String, isOwner: Boolean, link: String?)
    fun onTagSelected(tag: String)
}
