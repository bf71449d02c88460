package unnamed

import android.view.View

/** What the rows of a single post's screen (the post, its comments and replies) report. */
interface PostInteractionListener {
    fun onTagSelected(tag: String)
    fun onUserSelected(ownerId: String)
    fun onLikesCheck(postId: String)
    fun onPostOptions(ownerUserId: String, postId: String, photoName: String, isOwner: Boolean, link: String?)
    fun onLike(postId: String, tappedView: View, isDoubleLike: Boolean, onRequestFinished: () -> Unit = {})
    fun onReplyTapped(commentId: String, username: String)
    fun onCommentTapped(userId: String) {}
    fun onCommentDelete(senderId: String, commentId: String, isThread: Boolean) {}
}
