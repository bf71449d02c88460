package unnamed

import android.os.Handler
import android.os.Looper
import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the Retrofit clients that the API repositories create their services from. All of them go
 * to one backend, read from the system property lorvafen.backend (default
 * http://127.0.0.1:8080/), so a test can point the app at a local server. Each service keeps
 * apart by its own path prefix ("splash/", "feed/", ...).
 */
object NetworkManager {

    private const val BACKEND_PROPERTY = "lorvafen.backend"
    private const val DEFAULT_BACKEND = "http://127.0.0.1:8080/"

    /**
     * Built on first use if initialize has not run yet, so a repository called early still works.
     */
    private var client: Retrofit? = null

    val retrofit: Retrofit
        get() = client ?: build().also { client = it }

    val retrofitGoogle: Retrofit
        get() = retrofit

    val retrofitGeneral: Retrofit
        get() = retrofit

    val retrofitOfferwall: Retrofit
        get() = retrofit

    val referralApiRetrofit: Retrofit
        get() = retrofit

    /**
     * Called from BaseApplication.attachBaseContext. The preference holders open their file from
     * this context, and the clients are built for the backend set at this moment.
     */
    fun initialize(context: Context) {
        PreferencesHolder.initialize(context)
        client = build()
    }

    private fun build(): Retrofit {
        var baseUrl = System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND) ?: DEFAULT_BACKEND
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            // Answers reach the callbacks on the main thread, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }
}
