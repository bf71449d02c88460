package unnamed

import android.app.Activity

/**
 * True when the activity is one of the app's own screens rather than a full-screen ad an ad SDK
 * opened: the app's activities live under its package name.
 */
fun isNotAdsActivity(activity: Activity): Boolean =
    activity.javaClass.name.startsWith(activity.packageName + ".")
