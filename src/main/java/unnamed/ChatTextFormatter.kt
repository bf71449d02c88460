package unnamed

/**
 * Formats a chat text before it is sent (MessageTextFormatter formats it for display). The text
 * goes out as it is.
 */
object ChatTextFormatter {

    fun format(text: String, chatId: String?): String? = text
}
