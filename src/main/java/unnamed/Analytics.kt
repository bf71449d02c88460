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
}
