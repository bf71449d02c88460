// Stand-in for AppLovin MAX's banner/MREC ad view (not served): loads an ad unless -Dlorvafen.ads.available=false.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/** Whether an ad loads comes from the system property lorvafen.ads.available (default true). */
open class MaxAdView : FrameLayout {
    private val adUnitId: String
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var destroyed = false

    constructor(adUnitId: String, activity: Activity) : super(activity) {
        this.adUnitId = adUnitId
    }

    /** From a layout: the ad unit is the adUnitId attribute of the SDK's namespace. */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        adUnitId = attrs?.getAttributeValue(ATTRS_NAMESPACE, "adUnitId") ?: ""
    }

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    /**
     * Loads an ad and reports it on the main thread, after this call returns: with ads available
     * the view shows it (onAdLoaded, then onAdRevenuePaid); otherwise onAdLoadFailed with no fill.
     */
    fun loadAd() {
        if (destroyed) return
        val available = System.getProperty(ADS_AVAILABLE_PROPERTY, "true").toBoolean()
        mainHandler.post {
            if (destroyed) return@post
            if (available) {
                val ad = LoadedAd(adUnitId)
                showAd()
                listener?.onAdLoaded(ad)
                revenueListener?.onAdRevenuePaid(ad)
            } else {
                listener?.onAdLoadFailed(adUnitId, LoadError(ERROR_NO_FILL, "No fill"))
            }
        }
    }

    /** Refreshing would load a new ad after a while; the stand-in keeps the ad it showed. */
    fun startAutoRefresh() {
    }

    fun stopAutoRefresh() {
    }

    fun destroy() {
        destroyed = true
        mainHandler.removeCallbacksAndMessages(null)
        listener = null
        revenueListener = null
        removeAllViews()
    }

    private fun showAd() {
        if (childCount > 0) return
        addView(
            TextView(context).apply { text = "Ad"; gravity = Gravity.CENTER },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    private class LoadedAd(override val adUnitId: String) : MaxAd

    private class LoadError(override val code: Int, override val message: String) : MaxError

    companion object {
        const val ADS_AVAILABLE_PROPERTY = "lorvafen.ads.available"
        private const val ATTRS_NAMESPACE = "http://schemas.applovin.com/android/1.0"
        private const val ERROR_NO_FILL = 204
    }
}
