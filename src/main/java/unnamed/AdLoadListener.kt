package unnamed

/**
 * Told about the loading of AdManager's full-screen ads.
 */
interface AdLoadListener {
    /** A full-screen ad started loading. */
    fun onAdLoad()

    /** A full-screen ad finished loading and can be shown. */
    fun onAdLoaded()

    /** A full-screen ad could not be loaded from adProvider. */
    fun onAdFailed(adProvider: AdProvider)
}
