package unnamed

import java.util.Locale

/**
 * Countdown texts from a number of seconds.
 */
object TimeFormatter {

    /** "mm:ss", or "h:mm:ss" from one hour up; negative counts show as zero. */
    fun formatSeconds(seconds: Long): String {
        val total = seconds.coerceAtLeast(0)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }

    /**
     * The parts of a countdown under the keys "hours", "minutes" and "seconds", each at least two
     * digits ("05"); negative counts show as zero.
     */
    fun splitTime(seconds: Long): Map<String, String> {
        val total = seconds.coerceAtLeast(0)
        return mapOf(
            "hours" to String.format(Locale.US, "%02d", total / 3600),
            "minutes" to String.format(Locale.US, "%02d", total % 3600 / 60),
            "seconds" to String.format(Locale.US, "%02d", total % 60)
        )
    }
}
