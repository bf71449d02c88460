/*
 * Told which of three options the user chose: left, center or right.
 */
package unnamed

interface OnOptionSelectedListener {
    fun onLeftSelected()
    fun onCenterSelected()
    fun onRightSelected()
}
