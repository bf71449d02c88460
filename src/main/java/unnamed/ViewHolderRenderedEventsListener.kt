package unnamed

/** Told when a list row is attached (true) or detached (false), with its position and view type. */
interface ViewHolderRenderedEventsListener {
    fun onViewHolderRenderedEvent(isAttached: Boolean, position: Int, viewType: Int)
}
