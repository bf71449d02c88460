// Stand-in for the dialogs library's text type (not served): empty, plain characters or a string resource.
package com.michaelflisar.text

import android.widget.TextView
import androidx.annotation.StringRes

sealed class Text {
    object Empty : Text()

    class Chars(val value: CharSequence) : Text()

    class Resource(@param:StringRes val res: Int) : Text()

    /** Shows this text in the view and returns it. */
    fun b(textView: TextView): CharSequence {
        val value = when (this) {
            Empty -> ""
            is Chars -> value
            is Resource -> textView.context.getText(res)
        }
        textView.text = value
        return value
    }
}
