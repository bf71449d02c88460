package unnamed

/** Screens that show posts and hear of a post changed or deleted elsewhere. */
interface PostUpdateListener {
    fun onPostUpdate(post: Post?)
    fun onPostDelete(postId: String)
}
