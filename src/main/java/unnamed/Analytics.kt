package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvafen.base.application.BaseApplication

/** Logs an [AnalyticsEvent] under its event name, with no parameters. */
object Analytics {

    /** The object itself, for callers that reach it as Analytics.instance. */
    val instance: Analytics
        get() = this

    fun logEvent(event: AnalyticsEvent) {
        FirebaseAnalytics.getInstance(BaseApplication.appContext).logEvent(event.event, null)
    }

    /** A like or comment on a post. */
    fun logAction(postId: String?) {
        logPostEvent("post_action", postId)
    }

    fun logDeleteAction(postId: String) {
        logPostEvent("post_delete", postId)
    }

    private fun logPostEvent(name: String, postId: String?) {
        val params = android.os.Bundle().apply { putString("post_id", postId) }
        FirebaseAnalytics.getInstance(BaseApplication.appContext).logEvent(name, params)
    }
}
