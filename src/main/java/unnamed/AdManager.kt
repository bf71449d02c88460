package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's ad layer. Banners load into the MaxAdView the caller gives; the full-screen formats
 * (interstitial and rewarded video) are loaded ahead into their own MaxAdView and shown over the
 * screen in the view group given to init, until the user closes them. Every closed full-screen ad
 * asks the server for its fast reward (AdsListener.onUserShouldUpdate), after whose answer a closed
 * rewarded video rewards the RewardListeners, and the next ad of its format is loaded. After init
 * the server is asked once whether a big reward is offered (AdsListener.onBigRewardAdCalled /
 * onBigRewardWithCashoutCalled) or the reward limit was reached (onAdLimitReached).
 *
 * Listeners are told on the main thread. Load and close events go to every registered listener
 * that implements AdLoadListener / AdCloseListener, whichever list it was added to.
 */
@SuppressLint("StaticFieldLeak")
object AdManager {

    /** The object itself, for callers that reach it as AdManager.instance. */
    @JvmStatic
    val instance: AdManager
        get() = this

    private const val RETRY_DELAY_MS = 30_000L

    private val mainHandler = Handler(Looper.getMainLooper())

    private val adsListeners = CopyOnWriteArrayList<AdsListener>()
    private val rewardListeners = CopyOnWriteArrayList<RewardListener>()
    private val adListeners = CopyOnWriteArrayList<AdListener>()

    private var activity: Activity? = null
    private var container: ViewGroup? = null
    private var userId = ""
    private var appVersion = ""
    private var adsEnabled = false
    private var initialized = false
    private var paused = false

    private val slots = AdFormat.values().associateWith { FullscreenAd(it) }
    private var showing: FullscreenAd? = null
    private var currentAd = GivvyAd()
    private var pendingBigReward: EligibleForRewardResponse? = null

    private val rewardApi: RewardApi
        get() = NetworkManager.retrofit.create(RewardApi::class.java)

    /**
     * Sets the ad layer up for userId and starts loading the full-screen formats when
     * areAdsPled (ads are enabled for this user); callBack runs once the set-up is done.
     * viewGroup is the full-screen container the full-screen ads are shown in. language,
     * packageName and isTestMode describe the app for the ad network.
     */
    fun init(
        language: String,
        userId: String,
        packageName: String,
        appVersion: String,
        activity: Activity,
        isTestMode: Boolean,
        callBack: () -> Unit,
        areAdsPled: Boolean,
        viewGroup: ViewGroup?,
    ) {
        this.activity = activity
        this.container = viewGroup
        this.userId = userId
        this.appVersion = appVersion
        this.adsEnabled = areAdsPled
        this.initialized = true
        this.paused = false
        AppLovinSdk.getInstance(activity).setUserIdentifier(userId)
        AdFormat.values().forEach { load(it) }
        checkBigReward()
        callBack()
    }

    fun addAdsListener(listener: AdsListener) {
        if (!adsListeners.contains(listener)) adsListeners.add(listener)
    }

    fun removeAdsListener(listener: AdsListener) {
        adsListeners.remove(listener)
    }

    fun addRewardListener(listener: RewardListener) {
        if (!rewardListeners.contains(listener)) rewardListeners.add(listener)
    }

    fun removeRewardListener(listener: RewardListener) {
        rewardListeners.remove(listener)
    }

    fun addAdListener(listener: AdListener) {
        if (!adListeners.contains(listener)) adListeners.add(listener)
    }

    fun removeAdListener(listener: AdListener) {
        adListeners.remove(listener)
    }

    /**
     * Loads a banner into adView and keeps it refreshing; callback runs once the load is done,
     * whether an ad came or not (at once when there is no view).
     */
    fun loadBanner(activity: Activity, adView: MaxAdView?, callback: () -> Unit) {
        if (adView == null) {
            callback()
            return
        }
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) = callback()
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = callback()
            override fun onAdDisplayed(ad: MaxAd) = Unit
            override fun onAdHidden(ad: MaxAd) = Unit
            override fun onAdClicked(ad: MaxAd) = Unit
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit
            override fun onAdExpanded(ad: MaxAd) = Unit
            override fun onAdCollapsed(ad: MaxAd) = Unit
        })
        adView.setRevenueListener(AdRevenueTracker.revenueListener(activity))
        adView.loadAd()
        adView.startAutoRefresh()
    }

    /**
     * Starts loading an ad of format unless one is loading, ready or showing. Nothing loads
     * before init, for a user without ads, or while the app is stopped.
     */
    fun load(format: AdFormat) {
        val host = activity ?: return
        if (!initialized || !adsEnabled || paused) return
        slots.getValue(format).load(host)
    }

    fun isInterstitialReady(): Boolean = slots.getValue(AdFormat.INTERSTITIAL).isReady()

    fun isRewardedAdReady(): Boolean = slots.getValue(AdFormat.REWARDED).isReady()

    fun isInterstitialOrVideoRewardReady(): Boolean = isInterstitialReady() || isRewardedAdReady()

    /** The automatic (unasked-for) ads are interstitials. */
    fun isAutoAdReady(): Boolean = isInterstitialReady()

    fun isInterstitialShowing(): Boolean = showing?.format == AdFormat.INTERSTITIAL

    fun isFullscreenAdShowing(): Boolean = showing != null

    /** The ad being shown, or an unshown one of type None. */
    fun getCurrentAd(): GivvyAd = currentAd

    fun showRewardedVideo(): GivvyAd = show(AdFormat.REWARDED)

    /** A chat's reward countdown has ended: its rewarded video plays. */
    fun onRewardTimerFinished(): GivvyAd = showRewardedVideo()

    fun showInterstitial(): GivvyAd = show(AdFormat.INTERSTITIAL)

    /**
     * Shows the ready ad of format over the screen; the result says whether it is shown. An ad
     * that is ready but has nowhere to show tells the AdCloseListeners onAdFailedToShow.
     */
    fun show(format: AdFormat): GivvyAd {
        val slot = slots.getValue(format)
        if (!slot.isReady() || showing != null) return GivvyAd()
        val target = container
        if (target == null || activity == null) {
            each(AdCloseListener::class.java) { it.onAdFailedToShow(format == AdFormat.INTERSTITIAL) }
            return GivvyAd()
        }
        slot.showIn(target)
        showing = slot
        currentAd = GivvyAd(AdProvider.APPLOVIN.providerName, true, format.adType)
        return currentAd
    }

    /** The factory of inline ad views, or null before init. */
    fun getAdViewFactory(): AdViewFactory? = activity?.let { AdViewFactory(it) }

    /** The activity came to the front: it hosts the ads from now on, and loading resumes. */
    fun onActivityResumed(activity: Activity) {
        if (initialized) this.activity = activity
        resume()
    }

    /** The app went to the background: no ad loads until resume. */
    fun onAppStopped() {
        paused = true
        mainHandler.removeCallbacksAndMessages(null)
    }

    /** Loading resumes; each format that has no ad starts loading one. */
    fun resume() {
        paused = false
        AdFormat.values().forEach { load(it) }
    }

    /** Drops every ad and the activity; init sets the layer up again. */
    fun release() {
        mainHandler.removeCallbacksAndMessages(null)
        slots.values.forEach { it.destroy() }
        showing = null
        currentAd = GivvyAd()
        pendingBigReward = null
        activity = null
        container = null
        initialized = false
    }

    private fun onClosed(slot: FullscreenAd) {
        showing = null
        currentAd = GivvyAd()
        each(AdCloseListener::class.java) { it.onAdShown() }
        // The video's reason is rewarded once the fast reward has answered: both answers carry the
        // balance, and the reason's, the newer, is then handled last
        requestFastReward(slot.format) {
            if (slot.format == AdFormat.REWARDED) {
                each(RewardListener::class.java) { it.onRewarded() }
                RewardReasonHolder.currentReason = null
            }
        }
        load(slot.format)
    }

    private fun requestFastReward(format: AdFormat, then: () -> Unit) {
        if (userId.isEmpty()) return then()
        rewardApi.fetchFastReward(FastRewardRequest(userId, format.name.lowercase()))
            .enqueue(object : ApiCallback<ApiResponse<GetFastRewardResponse>>() {
                override fun onSuccess(response: ApiResponse<GetFastRewardResponse>) {
                    response.data?.let { reward -> adsListeners.forEach { it.onUserShouldUpdate(reward) } }
                    then()
                }

                override fun onError(apiError: ApiError) = then()
            })
    }

    /** Asks the server once per init whether a big reward or the reward limit applies. */
    private fun checkBigReward() {
        if (userId.isEmpty() || !adsEnabled) return
        rewardApi.checkIfEligibleForAdditionalReward(AdditionalRewardRequest(userId, appVersion))
            .enqueue(object : ApiCallback<ApiResponse<EligibleForRewardResponse>>() {
                override fun onSuccess(response: ApiResponse<EligibleForRewardResponse>) {
                    val eligibility = response.data ?: return
                    val limitation = eligibility.rewardLimitation
                    if (limitation != null) {
                        adsListeners.forEach { it.onAdLimitReached(limitation) }
                    } else if (eligibility.isEligible == true) {
                        pendingBigReward = eligibility
                        offerBigReward()
                    }
                }

                override fun onError(apiError: ApiError) = Unit
            })
    }

    /** Offers the pending big reward once an ad of its format is ready. */
    private fun offerBigReward() {
        val eligibility = pendingBigReward ?: return
        val host = activity ?: return
        val format = eligibility.format()
        if (!slots.getValue(format).isReady()) return
        pendingBigReward = null
        adsListeners.forEach {
            if (eligibility.withCashout == true) {
                it.onBigRewardWithCashoutCalled(host, format, eligibility)
            } else {
                it.onBigRewardAdCalled(host, format, eligibility)
            }
        }
    }

    private fun <T> each(type: Class<T>, action: (T) -> Unit) {
        (adsListeners + rewardListeners + adListeners).distinct().filter { type.isInstance(it) }
            .forEach { action(type.cast(it)!!) }
    }

    /** One full-screen format: its ad view and where it is between loading and closing. */
    private class FullscreenAd(val format: AdFormat) : MaxAdViewAdListener {
        private enum class State { IDLE, LOADING, READY, SHOWING }

        private var state = State.IDLE
        private var adView: MaxAdView? = null
        private var frame: FrameLayout? = null

        fun isReady(): Boolean = state == State.READY

        fun load(host: Activity) {
            if (state != State.IDLE) return
            val view = MaxAdView(adUnitId(), host)
            view.setBackgroundColor(Color.BLACK)
            // A shown ad takes every touch, so nothing under it can be tapped.
            view.isClickable = true
            view.setListener(this)
            view.setRevenueListener(AdRevenueTracker.revenueListener(host))
            adView = view
            state = State.LOADING
            each(AdLoadListener::class.java) { it.onAdLoad() }
            view.loadAd()
        }

        fun showIn(target: ViewGroup) {
            val view = adView ?: return
            val layout = FrameLayout(target.context)
            layout.addView(view, FrameLayout.LayoutParams(MATCH, MATCH))
            val close = TextView(target.context).apply {
                text = "Close"
                setTextColor(Color.WHITE)
                setPadding(32, 32, 32, 32)
                setOnClickListener { close() }
            }
            layout.addView(close, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.END))
            target.addView(layout, ViewGroup.LayoutParams(MATCH, MATCH))
            target.visibility = View.VISIBLE
            target.bringToFront()
            frame = layout
            state = State.SHOWING
        }

        fun close() {
            if (state != State.SHOWING) return
            destroy()
            onClosed(this)
        }

        fun destroy() {
            frame?.let { (it.parent as? ViewGroup)?.removeView(it) }
            frame = null
            adView?.destroy()
            adView = null
            state = State.IDLE
        }

        private fun adUnitId(): String =
            if (format == AdFormat.REWARDED) "YOUR_REWARDED_AD_UNIT_ID" else "YOUR_INTERSTITIAL_AD_UNIT_ID"

        override fun onAdLoaded(ad: MaxAd) {
            if (state != State.LOADING) return
            state = State.READY
            each(AdLoadListener::class.java) { it.onAdLoaded() }
            offerBigReward()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            if (state != State.LOADING) return
            destroy()
            each(AdLoadListener::class.java) { it.onAdFailed(AdProvider.APPLOVIN) }
            mainHandler.postDelayed({ AdManager.load(format) }, RETRY_DELAY_MS)
        }

        override fun onAdDisplayed(ad: MaxAd) = Unit
        override fun onAdHidden(ad: MaxAd) = Unit
        override fun onAdClicked(ad: MaxAd) = Unit
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit
        override fun onAdExpanded(ad: MaxAd) = Unit
        override fun onAdCollapsed(ad: MaxAd) = Unit

        private companion object {
            const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
            const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
