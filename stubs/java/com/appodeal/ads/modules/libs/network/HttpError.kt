// Stand-in for Appodeal's network errors (not served).
package com.appodeal.ads.modules.libs.network

sealed class HttpError(message: String) : Exception(message) {
    object TimeoutError : HttpError("Request timed out")

    class RequestError(val code: Int) : HttpError("Request failed with HTTP $code")
}
