/*
 * Keeps up to two ready-made 300x250 dp ad views bound to one Activity, so a caller can take a
 * view without building it. init resets the list, stores the context, ties teardown to that
 * Activity's destruction and fills the pool; takeAdView hands out the oldest view and refills.
 * Both fields go null together when the owning Activity is destroyed, after which preloadAds does
 * nothing and takeAdView returns null.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

@SuppressLint("StaticFieldLeak")
object AdViewPool {
    /**
     * Null before init and after teardown; preloadAds and takeAdView read null as a closed pool.
     */
    private var adViews: MutableList<MaxAdView>? = null

    private var appContext: Context? = null

    fun init(context: Context) {
        adViews = mutableListOf()
        appContext = context
        (context as? Activity)?.let { releaseOnDestroy(it) }
        preloadAds()
    }

    private fun releaseOnDestroy(activity: Activity) {
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(destroyed: Activity) {
                // The callback sees every Activity of the app, so other Activities are ignored.
                if (destroyed !== activity) return
                activity.application.unregisterActivityLifecycleCallbacks(this)
                // A later init may have moved the pool to another Activity; then this one
                // unregisters without destroying the views.
                if (appContext !== activity) return
                adViews?.forEach { it.destroy() }
                adViews = null
                appContext = null
            }
            override fun onActivityCreated(a: Activity, state: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
        })
    }

    fun preloadAds() {
        val views = adViews ?: return
        val context = appContext ?: return
        // Tops the pool up to two; after one take, size 1 becomes 2 with one new view.
        while (views.size < 2) {
            // MaxAdView is built with an Activity, so init must receive one for the pool to fill.
            val activity = context as Activity
            val adView = MaxAdView(
                "YOUR_AD_UNIT_ID",
                activity
            )
            val widthPx: Int = AppLovinSdkUtils.dpToPx(context, 300)
            val heightPx: Int = AppLovinSdkUtils.dpToPx(context, 250)
            adView.layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
            adView.setBackgroundColor(activity.resources.getColor(android.R.color.white))
            adView.setListener(NoOpAdViewListener())
            adView.setRevenueListener(AdRevenueTracker.revenueListener(context))
            views.add(adView)
        }
    }

    fun takeAdView(): MaxAdView? {
        val adView = adViews?.removeFirstOrNull()
        // Refills right after removing, so the next caller again finds two views.
        preloadAds()
        return adView
    }

    private class NoOpAdViewListener : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            // NO-OP
        }

        override fun onAdDisplayed(ad: MaxAd) {
            // NO-OP
        }

        override fun onAdHidden(ad: MaxAd) {
            // NO-OP
        }

        override fun onAdClicked(ad: MaxAd) {
            // NO-OP
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            // NO-Op
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            // NO-OP
        }

        override fun onAdExpanded(ad: MaxAd) {
            // NO-OP
        }

        override fun onAdCollapsed(ad: MaxAd) {
            // NO-OP
        }
    }
}
