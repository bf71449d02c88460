/*
 * Sets up process-wide state at launch. init publishes the instance through the companion object.
 * attachBaseContext applies the locale wrapper and starts NetworkManager. onCreate moves SDK setup
 * (ads, Amplify, Adjust) off the main thread and registers ActivityTracker at once.
 * ActivityTracker keeps the companion's activity and view on the last activity to start or pause,
 * so other code can reach a window without holding its own reference.
 */
package com.lorvafen.base.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.OnAttributionChangedListener
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.ActionResult
import unnamed.ActivityLifecycleObserver
import unnamed.ApiError
import unnamed.AppPreferences
import unnamed.AttributionHandler
import unnamed.LocaleHelper
import unnamed.MainThreadRunner
import unnamed.NetworkManager
import unnamed.ReferralApi

class BaseApplication: Application() {

    companion object {

        /**
         * Both are assigned in init, before attachBaseContext runs; reading either before the
         * Application is constructed throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        lateinit var instance: BaseApplication
        /**
         * Written only by ActivityTracker; null until the first activity starts or pauses, and
         * null again once the tracked activity is destroyed.
         */
        @SuppressLint("StaticFieldLeak")
        var activity: Activity? = null
        @SuppressLint("StaticFieldLeak")
        var view: View? = null
    }

    init {
        appContext = this
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        // Only the wrapped context becomes the base context; NetworkManager is given the unwrapped
        // one.
        super.attachBaseContext(LocaleHelper.wrap(base))
        NetworkManager.initialize(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.wrap(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Runs on a thread other than the main one, so onCreate returns without waiting for it;
        // ActivityTracker below is registered straight away and may see the first activity before
        // the SDKs are ready.
        MainThreadRunner.runOffMainThread({
            initServices(this)
        })

        registerActivityLifecycleCallbacks(ActivityTracker());
    }

    private fun initServices(app: BaseApplication) {
        // This call is outside the try, so a throw here is not caught by the handler below and no
        // later step runs.
        AudienceNetworkAds.initialize(app)

        // A throw from any step skips every step after it, and the error is logged.
        try {
            // Plugins are added before configure, as Amplify requires.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin());
            Amplify.configure(app.applicationContext)

            val adjustConfig = AdjustConfig(app, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
            // Runs on each attribution change. It always logs a Firebase event. With a stored user
            // id it sends the attribution (it) to ReferralApi with handlers that ignore both
            // result and error; otherwise it passes the attribution to AttributionHandler.
            adjustConfig.setOnAttributionChangedListener(OnAttributionChangedListener() {

                FirebaseAnalytics.getInstance(app).logEvent("attribution_collected", null)
                val userIdName = AppPreferences.userId
                if (!userIdName.isNullOrEmpty()) {
                    val eventLogHandler: (ActionResult) -> Unit = { unit -> }
                    val eventDataHandler: (ApiError) -> Unit = { unit -> }
                    ReferralApi.sendAttribution(
                        it,
                        userIdName,
                        eventLogHandler,
                        eventDataHandler
                    )
                } else {
                    AttributionHandler.handle(it)
                }
            });

            Adjust.onCreate(adjustConfig);
            // Registered only after every step above succeeds, and later than ActivityTracker, so
            // it gets no callbacks already delivered before this point.
            app.registerActivityLifecycleCallbacks(ActivityLifecycleObserver())

        } catch (e: Throwable) {
            Log.e("BaseApplication", "Service setup failed", e)
        }
    }
    

    // Keeps track of the current activity and its decor view
    class ActivityTracker : Application.ActivityLifecycleCallbacks {

        /**
         * Both fields hold the last activity that started or paused. They are cleared when that
         * activity is destroyed.
         */
        override fun onActivityPaused(activity: Activity) {
            BaseApplication.activity = activity
            BaseApplication.view = activity.window.decorView
        }

        override fun onActivityStarted(activity: Activity) {
            BaseApplication.activity = activity
            BaseApplication.view = activity.window.decorView
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            // The identity check keeps a newer activity: A starts, then B starts (fields hold B),
            // then A is destroyed and the fields stay on B.
            if (BaseApplication.activity === activity) {
                BaseApplication.activity = null
                BaseApplication.view = null
            }
        }

    }
    
}
