package unnamed

/**
 * The ad network an ad came from (or failed at); AdLoadListener.onAdFailed names it.
 */
enum class AdProvider(val providerName: String) {
    APPLOVIN("applovin")
}
