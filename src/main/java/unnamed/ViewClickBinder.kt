package unnamed

import android.view.View

/** Sizing of views laid out in code; takes effect at the next layout pass. */
object ViewClickBinder {

    /** Sets the view's height to [heightDp] dp. */
    fun setHeight(view: View, heightDp: Int) {
        val params = view.layoutParams ?: return
        params.height = heightDp.toPx.toInt()
        view.layoutParams = params
    }
}
