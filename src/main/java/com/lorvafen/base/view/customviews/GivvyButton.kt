/*
 * Button that reads a font choice from its styleable attributes at construction, LIGHT by default,
 * and applies that FontFamily's typeface and letter spacing. Each listener setter stores its
 * listener and installs a new platform click handler, which replaces any handler an earlier setter
 * installed, so only the latest kind is active. All-clicks and double-click handlers both go
 * through doubleClickHandling, which keeps lastClickTime across taps to tell double taps from
 * single ones.
 */
package com.lorvafen.base.view.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.facebook.R as FacebookR
import com.lorvafen.R
import unnamed.ClickTimer
import unnamed.CustomClickListener
import unnamed.FontFamily
import unnamed.MainThreadRunner
import unnamed.Scheduler

class GivvyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = FacebookR.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Time of the last counted click; it is set to 0 after a double click so that a pending
     * single-click check is cancelled.
     */
    private var lastClickTime: Long = System.currentTimeMillis()
    private var onAllClicksListener: CustomClickListener? = null
    private var onSingleClickListener: CustomClickListener? = null
    private var onDoubleClickListener: CustomClickListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GivvyButton)
        try {
            val fontAttribute = typedArray.getInt(0, FontFamily.LIGHT.attributeIndex)
            val fontFamily = FontFamily.values().first {
                it.attributeIndex == fontAttribute
            }

            applyStyle(fontFamily)
        } finally {
            typedArray.recycle()
        }
    }

    /** A second click within the double tap window counts as a double click; with calledAfter a lone click is reported as a single click once the window has passed */
    fun doubleClickHandling(onCustomClickListener: CustomClickListener, action: () -> Unit, calledAfter: Boolean = true) {
        val millisForDoubleTap = 250L

        if (!ClickTimer.hasElapsed(lastClickTime, millisForDoubleTap)) {
            onCustomClickListener.onDoubleClick()

            // A zero time makes the delayed check skip onSingleClick, so a double tap is not also
            // reported as a single click.
            lastClickTime = 0
            action()
            return
        } else if (calledAfter) {
            // Checked 275 ms later, just past the 250 ms window: a lone tap at 0 gets
            // onSingleClick, while a second tap at 100 has zeroed the time and suppresses it.
            Scheduler.postDelayed({
                if (lastClickTime != 0L && ClickTimer.hasElapsed(lastClickTime, millisForDoubleTap)) {
                    onCustomClickListener.onSingleClick()
                }
            }, millisForDoubleTap + 25)
        }

        lastClickTime = System.currentTimeMillis()
        action()
    }

    /**
     * Clears the stored listeners but leaves the installed click handler, so later clicks do
     * nothing.
     */
    fun clearAllClicksListener() {
        onAllClicksListener = null
        onSingleClickListener = null
        onDoubleClickListener = null
    }

    fun clearSingleClickListener() {
        onSingleClickListener = null
    }

    fun clearDoubleClickListener() {
        onDoubleClickListener = null
    }

    /** Should use this listener if want all clicks on a button to always end up in this call no matter the number of taps */
    fun setOnAllClicksListener(onCustomClickListener: CustomClickListener) {
        onAllClicksListener = onCustomClickListener

        setOnClickListener {
            onAllClicksListener?.let {
                doubleClickHandling(it, {}, calledAfter = true)
            }
        }
    }

    fun setOnSingleClickListener(onCustomClickListener: CustomClickListener) {
        onSingleClickListener = onCustomClickListener

        setOnClickListener {
            // The listener is read when the posted block runs, so clearing it before then drops
            // the click.
            MainThreadRunner.post {
                onSingleClickListener?.let {
                    it.onSingleClick()
                }
            }
        }
    }

    fun setOnDoubleClickListener(onCustomClickListener: CustomClickListener) {
        onDoubleClickListener = onCustomClickListener

        setOnClickListener {
            // calledAfter false means only double clicks are reported; with no listener set, the
            // click is ignored.
            doubleClickHandling(onDoubleClickListener ?: return@setOnClickListener, {}, calledAfter = false)
        }
    }

    private fun applyStyle(fontFamily: FontFamily) {
        setTypeface(fontFamily.font)
        letterSpacing = fontFamily.letterSpacing
    }
}
