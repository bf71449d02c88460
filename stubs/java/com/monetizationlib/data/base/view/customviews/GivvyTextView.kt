package com.monetizationlib.data.base.view.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stand-in for the text view of the maker's monetization library, which is not available: a plain
 * text view, the class that the chat, comment, post and offer layouts name for the views their
 * bindings cast to it.
 */
open class GivvyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
