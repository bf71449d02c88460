/*
 * Callbacks to follow, unfollow or select a user, each given an onDone to call when finished.
 */
package unnamed

interface UserActionListener {
    fun onFollow(userId: String, onDone: () -> Unit)
    fun onUnfollow(userId: String, followEdgeId: String, userName: String, onDone: () -> Unit)
    fun onUserSelected(userId: String, onDone: () -> Unit = {})
}
