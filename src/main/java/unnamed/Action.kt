package unnamed

/**
 * A callback without argument that gives back an R.
 */
typealias Action<R> = () -> R
