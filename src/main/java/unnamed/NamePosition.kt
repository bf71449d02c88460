/*
 * Declares three name positions with no behavior of their own.
 */
package unnamed

internal enum class NamePosition {
    BEGINNING, MIDDLE, AFTER_DOT
}
