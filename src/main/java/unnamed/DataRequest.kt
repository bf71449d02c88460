/*
 * Builds request bodies through a RequestDataProvider. send runs the subclass's requestFunction on
 * the Default dispatcher and returns a failed Result for any exception instead of throwing. Each
 * subclass fixes its input list type, output type and URL: crash requests produce a CrashBody, and
 * URL requests produce a JSON body.
 */
package unnamed

import android.content.Context
import com.appodeal.ads.modules.common.internal.Constants
import com.appodeal.ads.modules.libs.network.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal sealed class DataRequest<In : List<*>, Out> {
    private val method: HttpClient.Method = HttpClient.Method.POST
    private val json: HttpClient.Json = HttpClient.Json
    private val timeoutMillis = 20000

    suspend fun send(context: Context, data: In): Result<Out> {
        return withContext(Dispatchers.Default) { runCatching { requestFunction(context, data) } }
    }

    abstract val url: String

    abstract val requestFunction: (Context, In) -> Out

    class CrashDataRequest(val dataProvider: RequestDataProvider) :
        DataRequest<List<String>, CrashBody>() {

        /**
         * The Context is ignored; only the string list feeds the crash body.
         */
        override val requestFunction: (Context, List<String>) -> CrashBody = { _, data ->
            dataProvider.buildCrashBody(data)
        }

        /**
         * The URL ends with the SDK version constant, so it is fixed once per instance.
         */
        override val url: String = "https://mds-api.appodeal.com/v2/crash/android/" + Constants.SDK_VERSION
    }

    class UrlDataRequest(override val url: String, val dataProvider: RequestDataProvider) :
        DataRequest<List<RequestEntry>, JSONObject>() {

        /**
         * Both the Context and the entries go to the provider, and the URL comes from the caller.
         */
        override val requestFunction: (Context, List<RequestEntry>) -> JSONObject = { context, data ->
            dataProvider.buildRequestBody(context, data)
        }
    }
}
