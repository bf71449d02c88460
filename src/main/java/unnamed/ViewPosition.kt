package unnamed

import android.view.View

/** The view's left edge in its window. */
val View.positionX: Float
    get() = IntArray(2).also { getLocationInWindow(it) }[0].toFloat()

/** The view's top edge in its window. */
val View.positionY: Float
    get() = IntArray(2).also { getLocationInWindow(it) }[1].toFloat()
