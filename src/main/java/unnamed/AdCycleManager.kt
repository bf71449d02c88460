/*
 * Decides when ads should be reloaded: callers record when an ad was shown, and the expiry check
 * runs a reload callback once more than fifteen seconds have passed or no time was ever recorded.
 */
package unnamed

import android.util.Log
import java.util.concurrent.TimeUnit

object AdCycleManager {
    const val AD_REFRESH_INTERVAL_SECONDS = 15L
    var cachedItems = mutableListOf<Any>()
    private var lastShownTime = 0L

    fun setLastShownTime(time: Long) {
        lastShownTime = time
    }


    /**
     * Seconds are truncated: shown at 10,000 ms and checked at 25,999 ms gives 15, which is not
     * over the limit; at 26,000 ms it gives 16 and the reload runs.
     */
    fun runIfCycleExpired(onAdShouldReload: () -> Unit) {

        val timePassedAfterLastShown =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastShownTime)
        "After show timepassed $timePassedAfterLastShown"
        if (timePassedAfterLastShown > AD_REFRESH_INTERVAL_SECONDS || lastShownTime == 0L) {
            onAdShouldReload()
        }
    }


    fun checkInterstitialState(
        onShowingInterstitial: (isInterstitialShowing: Boolean, isTypeVideo: Boolean, ohSnap: GivvyAd?) -> Unit,
        onAdShouldReload: () -> Unit
    ) {

        Log.wtf("check_cycle_ads", "state ${AdManager.isInterstitialShowing()} ${AdManager.isFullscreenAdShowing()}")
        if (AdManager.isInterstitialShowing() || AdManager.isFullscreenAdShowing()) {
            Log.wtf("check_cycle_ads", "state Showing")
            val interstitialAd = AdManager.getCurrentAd()
            val isTypeVideo = (interstitialAd.getGivvyAdType() == AdType.Video)

            onShowingInterstitial(true, isTypeVideo, interstitialAd)
        } else {
            onShowingInterstitial(false, false, null)
        }
        // This runs after either branch, so the expiry check is scheduled, with a delay of 7000,
        // even while an ad is showing.
        Scheduler.postDelayed({ runIfCycleExpired(onAdShouldReload) }, 7000)
    }
}
