package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvafen.base.application.BaseApplication

/** Counts the push notifications the app shows. */
object NotificationTracker {

    /** The object itself, for callers that reach it as NotificationTracker.instance. */
    val instance: NotificationTracker
        get() = this

    fun trackOpen() {
        FirebaseAnalytics.getInstance(BaseApplication.appContext).logEvent("notification_shown", null)
    }
}
