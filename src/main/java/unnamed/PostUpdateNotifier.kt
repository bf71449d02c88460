package unnamed

/** Passes a changed post to the registered screens, so each shows the same state. */
object PostUpdateNotifier {
    private val listeners = mutableListOf<PostUpdateListener>()

    fun register(listener: PostUpdateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unregister(listener: PostUpdateListener) {
        listeners.remove(listener)
    }

    fun notifyPostUpdate(post: Post?) {
        listeners.toList().forEach { it.onPostUpdate(post) }
    }

    fun notifyPostDelete(postId: String) {
        listeners.toList().forEach { it.onPostDelete(postId) }
    }
}
