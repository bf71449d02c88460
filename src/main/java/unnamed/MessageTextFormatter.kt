package unnamed

/**
 * Formats a chat or notification text for display. Callers fall back to the raw text when the
 * result is empty; the text is returned as it is (null gives "").
 */
object MessageTextFormatter {

    fun format(text: String?, chatId: String?): CharSequence = text ?: ""
}
