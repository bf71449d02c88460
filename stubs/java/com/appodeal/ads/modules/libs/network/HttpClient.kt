// Stand-in for Appodeal's network client (not served): a plain HTTP request with a JSON or gzipped body.
package com.appodeal.ads.modules.libs.network

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

sealed class HttpClient {
    enum class Method { GET, POST }

    object Json : HttpClient() {
        override fun prepare(connection: HttpURLConnection, body: ByteArray?): ByteArray? {
            connection.setRequestProperty("Content-Type", "application/json")
            return body
        }
    }

    object Zip : HttpClient() {
        override fun prepare(connection: HttpURLConnection, body: ByteArray?): ByteArray? {
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Content-Encoding", "gzip")
            return body?.let { raw ->
                ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(raw) } }.toByteArray()
            }
        }
    }

    protected abstract fun prepare(connection: HttpURLConnection, body: ByteArray?): ByteArray?

    /** Sends the request and parses the response body; any failure comes back as a failed Result. */
    suspend fun <T> enqueue(method: Method, url: String, body: ByteArray?, parser: (ByteArray?) -> T?): Result<T> =
        withContext(Dispatchers.IO) {
            runCatching {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = method.name
                    connection.connectTimeout = TIMEOUT_MILLIS
                    connection.readTimeout = TIMEOUT_MILLIS
                    val payload = prepare(connection, body)
                    if (method == Method.POST && payload != null) {
                        connection.doOutput = true
                        connection.outputStream.use { it.write(payload) }
                    }
                    val code = connection.responseCode
                    if (code !in 200..299) throw HttpError.RequestError(code)
                    val response = connection.inputStream.use { it.readBytes() }
                    parser(response) ?: throw HttpError.RequestError(code)
                } finally {
                    connection.disconnect()
                }
            }
        }

    private companion object {
        const val TIMEOUT_MILLIS = 20000
    }
}
