/*
 * Decides when to show a rating prompt from timestamps and a feedback type kept in shared
 * preferences. The first call to shouldShowPrompt only records the first start and returns false.
 * Later calls space prompts 24 hours after negative feedback or 12 after none, and never prompt
 * again after positive feedback. shouldShow stamps lastTimeShown exactly when it returns true.
 */
package unnamed

import android.content.SharedPreferences
import java.util.Calendar

object RatingPrompter{
    /**
     * The preferences are read once, when the object initializes, and the !! throws if
     * AppPreferences.preferences is still null then.
     */
    private var prefs: SharedPreferences = AppPreferences.preferences!!
    fun shouldShow(startTime: Long, upperThreshold: Int, isFirstTimer: Boolean = false): Boolean {

        val currentTime = Calendar.getInstance().timeInMillis
        val timeDifference = currentTime - startTime


        // For example, a startTime 2 hours ago with upperThreshold 12 gives hoursSince 2, so the
        // result is false and nothing is saved. A null config also counts as false.
        return UserSessionManager.config?.canShowRatingDialog == true && hoursSince(timeDifference) >= upperThreshold &&
                if (isFirstTimer) (appEntryCount >= 0).also { if (it) saveLastTimeShown() } else true.also { saveLastTimeShown() }
    }

    val appEntryCount get() = prefs.getInt("appEntry", 0)
    val firstStartTime get() = prefs.getLong("firstStart", -1)
    var feedbackType: FeedbackType
         get() = FeedbackType.parse(prefs.getString("feedbackType", ""))
         set(feedbackType) = prefs.edit().putString("feedbackType", feedbackType.toString()).apply()
    val lastTimeShown get() = prefs.getLong("lastTimeShown", -1)

    fun saveLastTimeShown() {
        prefs.edit().putLong("lastTimeShown", Calendar.getInstance().timeInMillis).apply()
    }
    fun saveFirstStart() = prefs.edit().putLong("firstStart", Calendar.getInstance().timeInMillis).apply()

    fun shouldShowPrompt():Boolean{
        if (firstStartTime == -1L) {
            saveFirstStart()
            return false
        }

        return if(lastTimeShown == -1L)
            shouldShow(firstStartTime, 0, true)
        else
            when(feedbackType){
                FeedbackType.POSITIVE -> false
                FeedbackType.NEGATIVE -> shouldShow(lastTimeShown, 24)
                FeedbackType.NONE -> shouldShow(lastTimeShown, 12)
            }

    }
    /**
     * Integer division truncates, so 7,199,999 ms gives 1.
     */
    fun hoursSince(millis: Long): Long {
        return millis / 3600000
    }


    enum class FeedbackType {
        POSITIVE {
            override fun toString() = "positive"
        },
        NEGATIVE {
            override fun toString() = "negative"
        },
        NONE {
            override fun toString() = "none"
        };

        abstract override fun toString(): String

        companion object {
            fun parse(feedbackType: String?): FeedbackType {
                if (feedbackType == null) {
                    return NONE
                }
                // A missing or unrecognised stored string falls back to NONE, so a fresh install
                // behaves as if no feedback was given.
                return values().firstOrNull { it.toString() == feedbackType } ?: NONE

            }
        }
    }

}
