/*
 * Text view that collapses when empty through its parent and, at construction, applies the
 * FontFamily chosen by its styleable font attribute, REGULAR by default.
 */
package com.lorvafen.base.view.customviews

import android.content.Context
import android.util.AttributeSet
import com.lorvafen.R
import unnamed.FontFamily

open class GivvyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NoHeightWhenEmptyTextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GivvyTextView)
        try {
            val fontAttribute = typedArray.getInt(0, FontFamily.REGULAR.attributeIndex)
            val fontFamily = FontFamily.values().first {
                it.attributeIndex == fontAttribute
            }

            applyStyle(fontFamily)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Public so callers can restyle after inflation; it sets typeface and letter spacing together.
     */
    fun applyStyle(font: FontFamily) {
        setTypeface(font.font)
        letterSpacing = font.letterSpacing
    }
}
