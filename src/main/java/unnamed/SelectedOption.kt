/*
 * A three-way selector's position: LEFT, CENTER or RIGHT, or NONE while unset.
 */
package unnamed

enum class SelectedOption {
    NONE, LEFT, CENTER, RIGHT
}
