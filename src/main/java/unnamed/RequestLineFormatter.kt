package unnamed

import java.net.Proxy
import okhttp3.HttpUrl
import okhttp3.Request

object RequestLineFormatter {
    fun requestLine(request: Request, proxyType: Proxy.Type): String {
        return buildString {
            append(request.method)

            append(' ')
            if (useAbsoluteUrl(request, proxyType)) {
                append(request.url)
            } else {
                append(requestPath(request.url))
            }
            append(" HTTP/1.1")
        }
    }

    /**
     * Returns true if the request line should carry the full URL, which is the case for a
     * non-HTTPS request sent through an HTTP proxy.
     */
    fun useAbsoluteUrl(request: Request, proxyType: Proxy.Type): Boolean {
        return !request.isHttps && proxyType == Proxy.Type.HTTP
    }

    /**
     * Returns the path to be sent in the HTTP request line for [url]: its encoded path, plus the
     * query if present.
     */
    fun requestPath(url: HttpUrl): String {
        val path = url.encodedPath
        val query = url.encodedQuery

        // Only a null query is dropped; an empty query still yields "/a?".
        return if (query != null) "$path?$query" else path
    }
}
