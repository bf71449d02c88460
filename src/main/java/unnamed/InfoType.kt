package unnamed

/**
 * Which profile figure an info dialog explains.
 */
enum class InfoType {
    CREDITS,
    BALANCE,
    PHOTO_TIMER,
    TIMER,
    LIKES,
    FOLLOWS
}
