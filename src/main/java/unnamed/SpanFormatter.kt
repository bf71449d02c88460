package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat

/** Turns a notification's HTML text into styled text in one colour. */
object SpanFormatter {

    /** The object itself, for callers that reach it as SpanFormatter.instance. */
    val instance: SpanFormatter
        get() = this

    fun format(text: String, color: Int): CharSequence {
        val styled = SpannableString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        styled.setSpan(ForegroundColorSpan(color), 0, styled.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styled
    }
}
