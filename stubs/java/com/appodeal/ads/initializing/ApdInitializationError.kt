// Stand-in for Appodeal's initialization error (not served).
package com.appodeal.ads.initializing

open class ApdInitializationError(message: String?, cause: Throwable? = null) : Exception(message, cause)
