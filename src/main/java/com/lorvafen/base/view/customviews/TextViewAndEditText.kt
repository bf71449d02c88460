/*
 * Pairs a title label with an editable field and sets the title, hint and field text from XML
 * attributes at inflation. Apart from init, which also sets the title, the public methods work on
 * the field alone. They set its input type and transformation method, read and write its text, and
 * attach a done-action hook and a touch hook, both of which hide the keyboard before running the
 * caller's block.
 */
package com.lorvafen.base.view.customviews

import android.content.Context
import android.text.InputType
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvafen.R
import unnamed.hideKeyboard

class TextViewAndEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_text_view_and_edit_text, this)
        // Styleable indices: 0 = edit text, 1 = hint, 2 = title
        with(context.obtainStyledAttributes(attrs, R.styleable.TextViewAndEditText)) {
            try {
                findViewById<GivvyTextView>(R.id.titleTextView).text = getString(2)
                findViewById<GivvyEditText>(R.id.rightEditText).hint = getString(1)
                findViewById<GivvyEditText>(R.id.rightEditText).setText(getString(0))
            } finally {
                recycle()
            }
        }
        // Passes back the values just read from the views, so at construction this re-applies the
        // same title and text. Because init is public, callers can use it later to replace both at
        // once.
        init(
            findViewById<GivvyTextView>(R.id.titleTextView).text.toString(),
            findViewById<GivvyEditText>(R.id.rightEditText).text.toString()
        )
    }

    fun init(titleText: String, editText: String) {
        findViewById<GivvyTextView>(R.id.titleTextView).text = titleText
        findViewById<GivvyEditText>(R.id.rightEditText).setText(editText)
    }

    fun setEditTextTransformationMethod(transformationMethod: TransformationMethod) {
        findViewById<GivvyEditText>(R.id.rightEditText).transformationMethod = transformationMethod
    }

    /**
     * Replaces the whole inputType value rather than adding flags. The signed flag lets a leading
     * minus sign be typed.
     */
    fun setNumeral() {
        findViewById<GivvyEditText>(R.id.rightEditText).inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    /**
     * Only IME_ACTION_DONE is handled and consumed by returning true. Other actions return false
     * so the default handling still applies. A later call replaces the listener set here.
     */
    fun setEditListener(executionBlock: () -> Unit) {
        findViewById<GivvyEditText>(R.id.rightEditText)
            .setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        findViewById<GivvyEditText>(R.id.rightEditText).hideKeyboard()
                        executionBlock()
                        true
                    }
                    else -> false
                }
            }
    }

    fun setEditTextOnTouchListener(executionBlock: () -> Unit) {
        // A later call replaces this touch listener, and the passed view `v` is not used; the
        // field is looked up by id instead.
        findViewById<GivvyEditText>(R.id.rightEditText).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                findViewById<GivvyEditText>(R.id.rightEditText).hideKeyboard()
                executionBlock()
            }
            // Every touch event is consumed, so the block runs once per tap (on release),
            // and the field gets no touch handling of its own.
            true
        }
    }

    /**
     * Reads and writes only the editable field, never the title label. The getter returns a String
     * copy of the field's current contents.
     */
    var text: String
        get() {
            return findViewById<GivvyEditText>(R.id.rightEditText).text.toString()
        }
        set(value) {
            findViewById<GivvyEditText>(R.id.rightEditText).setText(value)
        }
}
