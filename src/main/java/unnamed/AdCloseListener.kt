package unnamed

/**
 * Told how the display of a full-screen ad ended.
 */
interface AdCloseListener {
    /** A full-screen ad was shown and has been closed. */
    fun onAdShown()

    /**
     * A full-screen ad was asked for but could not be shown. By default the format is loaded
     * again, so a later show can succeed.
     */
    fun onAdFailedToShow(isAnInterstitialAd: Boolean) {
        AdManager.load(if (isAnInterstitialAd) AdFormat.INTERSTITIAL else AdFormat.REWARDED)
    }
}
