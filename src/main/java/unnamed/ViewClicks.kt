package unnamed

import android.view.View

/** Taps closer together than this (ms) are dropped, so a double tap runs the action once. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Runs [action] when the view is tapped, dropping a tap that follows the last handled one within
 * [CLICK_INTERVAL_MS]. Replaces any click listener the view had.
 */
fun View.bindClick(action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        if (ClickTimer.hasElapsed(lastClickTime, CLICK_INTERVAL_MS)) {
            lastClickTime = System.currentTimeMillis()
            action()
        }
    }
}
