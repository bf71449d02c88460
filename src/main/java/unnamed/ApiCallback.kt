package unnamed

import android.app.Activity
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts a Retrofit call to onSuccess / onError. A body-less or unsuccessful response and a failed
 * call are errors; each error also reaches the listener registered by the running activity.
 */
abstract class ApiCallback<T> : Callback<T> {

    abstract fun onSuccess(response: T)

    abstract fun onError(apiError: ApiError)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else {
            fail(readError(response.errorBody()?.string(), response.message()))
        }
    }

    /** The backend answers errors as {"message", "code"}; any other body is the message itself. */
    private fun readError(body: String?, status: String): ApiError = try {
        val json = JsonParser.parseString(body).asJsonObject
        ApiError(json.get("message")?.asString ?: status, json.get("code")?.asInt ?: 0)
    } catch (e: Exception) {
        ApiError(body ?: status)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        fail(ApiError(t.message))
    }

    private fun fail(apiError: ApiError) {
        onError(apiError)
        errorListener?.invoke(apiError)
    }

    companion object {
        private var errorListener: ((ApiError) -> Unit)? = null

        fun register(activity: Activity, listener: (ApiError) -> Unit) {
            errorListener = listener
        }
    }
}
