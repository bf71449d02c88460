package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

/**
 * Creates inline ad views (AdManager.getAdViewFactory): a MaxAdView of the asked size that starts
 * loading at once. activity is the one AdManager was set up with; it hosts the view when neither
 * context nor the inflater's context is an Activity.
 */
class AdViewFactory(private val activity: Activity) {

    /**
     * The view is tagged with tag and, when attachToParent, added to parent. placement names the
     * screen the ad is shown on ("posts"); the stand-in ad view has no use for it.
     */
    fun createAdView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        placement: String,
        context: Context?,
        adSize: AdSize,
        tag: String,
        attachToParent: Boolean
    ): View? {
        val host = (context ?: layoutInflater.context) as? Activity ?: activity
        if (host.isFinishing) return null
        val adView = MaxAdView(AD_UNIT_ID, host)
        adView.tag = tag
        adView.layoutParams = ViewGroup.LayoutParams(
            AppLovinSdkUtils.dpToPx(host, adSize.widthDp),
            AppLovinSdkUtils.dpToPx(host, adSize.heightDp)
        )
        adView.setRevenueListener(AdRevenueTracker.revenueListener(host))
        if (attachToParent) {
            parent.addView(adView)
        }
        adView.loadAd()
        return adView
    }

    private companion object {
        const val AD_UNIT_ID = "YOUR_MREC_AD_UNIT_ID"
    }
}
