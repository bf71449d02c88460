/*
 * Lists three output modes, PRETTY, DEBUG and NONE, in that ordinal order.
 */
package unnamed

enum class OutputMode {
    PRETTY,
    DEBUG,
    NONE
}
