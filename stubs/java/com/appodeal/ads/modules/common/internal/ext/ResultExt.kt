// Stand-in for Appodeal's internal Result helpers (not served).
package com.appodeal.ads.modules.common.internal.ext

fun <T> Throwable.asFailure(): Result<T> = Result.failure(this)
