package unnamed

import java.io.IOException
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import okio.Source

/** Encodes HTTP requests and decodes HTTP responses.  */
interface HttpExchangeCodec {
    /**
     * The connection this exchange reads from and writes to.
     */
    val connection: Connection

    /** Returns a sink where the request body can be streamed. */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun flushRequest()

    /**
     * Called after the request has been written in full.
     */
    @Throws(IOException::class)
    fun finishRequest()

    /** Parses the response headers of an HTTP exchange. */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    /** Returns a stream that reads the response body.  */
    @Throws(IOException::class)
    fun openResponseBodySource(response: Response): Source

    /** Returns the response's content length. */
    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    /** Cancels this stream. */
    fun cancel()
}
