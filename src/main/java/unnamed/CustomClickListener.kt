package unnamed

/** Taps on a GivvyButton; a listener that only needs single taps leaves onDoubleClick as it is. */
interface CustomClickListener {
    fun onSingleClick()
    fun onDoubleClick() {}
}
