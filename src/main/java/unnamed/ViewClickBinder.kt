package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * Sizing helpers for views laid out in code. Sizes are in dp and turned into pixels with the
 * view's display metrics; they take effect at the next layout pass.
 */
object ViewClickBinder {

    fun setHeight(view: View, heightDp: Int) {
        val params = view.layoutParams ?: return
        params.height = dpToPx(view, heightDp)
        view.layoutParams = params
    }

    /** Width and height, then the start and top margins when the parent supports margins. */
    fun setSize(view: View, widthDp: Int, heightDp: Int, marginStartDp: Int, marginTopDp: Int) {
        val params = view.layoutParams ?: return
        params.width = dpToPx(view, widthDp)
        params.height = dpToPx(view, heightDp)
        if (params is ViewGroup.MarginLayoutParams) {
            params.marginStart = dpToPx(view, marginStartDp)
            params.topMargin = dpToPx(view, marginTopDp)
        }
        view.layoutParams = params
    }

    private fun dpToPx(view: View, dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), view.resources.displayMetrics
        ).toInt()
}
