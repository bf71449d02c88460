/*
 * Forwards every activity's pause and resume to the Adjust SDK, so Adjust treats the app as active
 * while one of these activities is in the foreground, and ignores the other five lifecycle
 * callbacks.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(p0: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(p0: Activity) {
        Adjust.onResume()
    }

    override fun onActivityStarted(p0: Activity) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    }
}
