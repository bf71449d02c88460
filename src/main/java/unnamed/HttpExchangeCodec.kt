package unnamed

import java.io.IOException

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
    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder?

    /** Returns a stream that reads the response body.  */
    @Throws(IOException::class)
    fun openResponseBodySource(response: HttpResponse): ResponseBodySource

    /** Returns the response's content length. */
    @Throws(IOException::class)
    fun reportedContentLength(response: HttpResponse): Long

    /** Cancels this stream. */
    fun cancel()
}
