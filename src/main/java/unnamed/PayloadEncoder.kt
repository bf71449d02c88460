/*
 * Reads a request body as text, adds a "verts" timestamp when the body is a JSON object, and
 * encrypts the result through CipherHelper with a fixed key string. shiftChars and encrypt are
 * standalone helpers.
 */
package unnamed

import com.google.gson.JsonParser
import unnamed.Request
import unnamed.Buffer
import java.io.IOException

object PayloadEncoder {

    /**
     * Falls back to "{}" only on IOException. A request with no body yields an empty string
     * instead.
     */
    private fun readBody(request: Request): String {
        var body = "{}"
        try {
            val newRequest = request.newBuilder().build()
            val buffer = Buffer()
            newRequest.body()?.writeTo(buffer)
            body = buffer.readUtf8()
        } catch (ex: IOException) {
        }
        return body
    }

    /**
     * Adds positions to each character code, so ("ab", 1) gives "bc".
     */
    fun shiftChars(asciiCharacters: String, positions: Int): String {
        val length = asciiCharacters.length
        var shiftedStr = ""
        for (i in 0 until length)
            shiftedStr += (asciiCharacters[i] + positions).toChar()

        return shiftedStr
    }

    fun encrypt(res: String, iv: String?): String? {
        return CipherHelper.encrypt(res, iv)
    }

    fun buildSignedPayload(request: Request): String {
        var body = readBody(request)
        try {
            // A body that is not a JSON object throws here and is encrypted unchanged. An empty
            // body becomes "{}" below.
            val json = JsonParser().parse(body).asJsonObject
            json.addProperty("verts", TimeSource.now())
            body = json.toString()
        } catch (ignored: Throwable) {
        }

        if (body.isEmpty())
            return CipherHelper.encrypt("{}", "REPLACE_WITH_KEY") ?: ""

        return CipherHelper.encrypt(body, "REPLACE_WITH_KEY") ?: ""
    }
}
