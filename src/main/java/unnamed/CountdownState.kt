package unnamed

/**
 * What is left of a running countdown, shared between the timer and its screen.
 */
class CountdownState(var remainingMillis: Long)
