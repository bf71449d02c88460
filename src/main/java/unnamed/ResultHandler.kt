package unnamed

/**
 * A callback that takes a P and gives back an R.
 */
typealias ResultHandler<P, R> = (P) -> R
