/*
 * Text view that measures to zero height whenever its text is empty and requests layout on every
 * text change, so its height follows the content.
 */
package com.lorvafen.base.view.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/** Prevents text views without text from getting height */
open class NoHeightWhenEmptyTextView : AppCompatTextView {
    /**
     * The non-null assertion makes each constructor throw on a null context.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (TextUtils.isEmpty(text)) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY) else heightMeasureSpec
        )
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Needed so that a change between empty and non-empty text runs onMeasure again.
        requestLayout()
    }
}
