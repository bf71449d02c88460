/*
 * Sends consent data as a POST body through the network client's Zip queue and parses the reply
 * bytes into a JSONObject. checkConsent supplies a fixed address, while execute accepts any URL.
 */
package unnamed

import com.appodeal.ads.modules.common.internal.ext.asFailure
import com.appodeal.ads.modules.libs.network.HttpClient
import com.appodeal.ads.modules.libs.network.HttpError
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

internal object ConsentRequest {

    private val zip = HttpClient.Zip
    private val requestMethod = HttpClient.Method.POST

    suspend fun checkConsent(data: ConsentRequestData): Result<JSONObject> {
        return execute(data, "https://a.appbaqend.com/consent/check")
    }

    internal suspend fun execute(data: ConsentRequestData, url: String): Result<JSONObject> {
        // If the enqueue has not finished after 20000 ms, withTimeoutOrNull yields null and the
        // call returns a timeout failure instead.
        return withTimeoutOrNull(20000L) {
            val raw = RequestDataBinder.bind(data).toString().toByteArray()
            zip.enqueue(requestMethod, url, raw, ParseConsentBody)
        } ?: HttpError.TimeoutError.asFailure()
    }

    private object ParseConsentBody : (ByteArray?) -> JSONObject? {
        override fun invoke(raw: ByteArray?): JSONObject? {
            // A null body gives null, and a body that is not JSON makes the JSONObject constructor
            // throw.
            return raw?.let { JSONObject(String(it)) }
        }
    }

}
