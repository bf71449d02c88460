// Stand-in for Appodeal's logger (not served): writes to the Android log.
package com.appodeal.ads.utils

object Log {
    @JvmStatic
    fun log(throwable: Throwable) {
        android.util.Log.w("Ads", throwable.message, throwable)
    }
}
