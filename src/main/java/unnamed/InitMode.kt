/*
 * Three enum constants whose ordinals run 0, 1 and 2 in declaration order.
 */
package unnamed

enum class InitMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
