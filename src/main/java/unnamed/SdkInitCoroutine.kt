/*
 * Starts the SDK and tells every queued callback when it is done. Each caller first queues its
 * callback. Only a caller that finds c and b_3 both false runs the initializer and records its
 * errors. Every caller then suspends on T until it holds true, calls E, reports the errors to all
 * queued callbacks, and empties the queue.
 */
package unnamed

import android.app.Application
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.ads.utils.Log
import com.appodeal.consent.Consent

suspend fun SdkInitCoroutine(
    callback: ApdInitializationCallback?,
    sdkInitializer: kha,
    activity: Application,
    appKey: String,
    consent: Consent?,
    hasConsent: Boolean?,
    adTypes: Int,
) {
    callback?.let { SdkCore.d().add(it) }
    if (!SdkCore.c && !SdkCore.b_3) {
        SdkCore.b_3 = true

        // Errors from success and failure go into one list, and the flags below are reset either
        // way.
        sdkInitializer.a(activity, appKey, consent, hasConsent).onSuccess { errors ->
            SdkCore.N().addAll(errors)
        }.onFailure { throwable ->
            (throwable as? ApdInitializationError)?.let { SdkCore.N().add(it) }
            Log.log(throwable)
        }
        SdkCore.b_3 = false
        SdkCore.c = true
        SdkCore.T().value = true
    }
    // Suspends until the initialized flag turns true
    SdkCore.T().first { it }
    SdkCore.E(
        SdkCore.a_4, SdkCore.a(SdkCore.a_4).applicationContext, adTypes, SdkCore.Y()
    )
    SdkCore.d().forEach { initCallback ->
        initCallback.onInitializationFinished(
            SdkCore.N().ifEmpty { null })
    }
    SdkCore.d().clear()
}
