// Stand-in for Appodeal's initialization callback (not served).
package com.appodeal.ads.initializing

fun interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<ApdInitializationError>?)
}
