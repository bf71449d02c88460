package unnamed

/** Tells the registered screens that the user followed or unfollowed someone. */
class FollowStore private constructor() {

    /** A screen that shows follow counts or states. */
    interface FollowChangeListener {
        fun onFollowChanges()
    }

    private val listeners = mutableListOf<FollowChangeListener>()

    fun addListener(listener: FollowChangeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: FollowChangeListener) {
        listeners.remove(listener)
    }

    fun notifyChanged() {
        listeners.toList().forEach { it.onFollowChanges() }
    }

    companion object {
        val instance = FollowStore()
    }
}
