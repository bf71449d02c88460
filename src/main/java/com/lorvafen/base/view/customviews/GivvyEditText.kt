/*
 * Edit text that reads the font attribute from the GivvyEditText styleable when constructed,
 * REGULAR by default, and applies the matching FontFamily's typeface and letter spacing.
 */
package com.lorvafen.base.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.lorvafen.R
import unnamed.FontFamily

open class GivvyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.facebook.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GivvyEditText)
        try {
            val fontAttribute = typedArray.getInt(0, FontFamily.REGULAR.attributeIndex)
            // first throws if the stored value matches no FontFamily, so construction fails.
            val fontFamily = FontFamily.values().first {
                it.attributeIndex == fontAttribute
            }

            applyStyle(fontFamily)
        } finally {
            typedArray.recycle()
        }
    }

    private fun applyStyle(fontFamily: FontFamily) {
        setTypeface(fontFamily.font)
        letterSpacing = fontFamily.letterSpacing
    }
}
