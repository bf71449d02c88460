package unnamed

import android.app.Activity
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
            fail(ApiError(response.errorBody()?.string() ?: response.message()))
        }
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
