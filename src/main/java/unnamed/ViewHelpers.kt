package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.method.TextKeyListener
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/** This many dp in pixels, by the screen's density. */
val Int.toPx: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * Sets the view's margins (left, top, right, bottom, in dp) when its parent lays it out with
 * margins; otherwise nothing changes.
 */
fun View.setPhotoLayout(leftDp: Int, topDp: Int, rightDp: Int, bottomDp: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(leftDp.toPx.toInt(), topDp.toPx.toInt(), rightDp.toPx.toInt(), bottomDp.toPx.toInt())
    layoutParams = params
}

/**
 * Scales the view to [scale] while a finger is down on it and back when it lifts. The touch is
 * not consumed, so the view's clicks still run.
 */
fun View.scaleOnPress(scale: Float = 0.95f) {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        false
    }
}

/** The text stays shown but can no longer be changed or focused. */
fun EditText.disableEditing() {
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
    keyListener = null
}

/** Undoes [disableEditing]: the field takes focus and typed text again. */
fun EditText.enableEditing() {
    isFocusable = true
    isFocusableInTouchMode = true
    isCursorVisible = true
    keyListener = TextKeyListener.getInstance()
}

/**
 * Runs [action] each time the soft keyboard comes up over this activity, taken as the visible
 * part of its window shrinking by more than a quarter of the screen.
 */
fun Activity.onKeyboardShown(action: () -> Unit) {
    val root = window.decorView
    var keyboardShown = false
    root.viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val hidden = root.height - visible.bottom
        val shown = hidden > root.height / 4
        if (shown && !keyboardShown) action()
        keyboardShown = shown
    }
}

/** Puts [text] on the clipboard as plain text. */
fun copyToClipboard(text: String, context: Context?) {
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}
