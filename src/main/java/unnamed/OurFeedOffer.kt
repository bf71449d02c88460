package unnamed

/**
 * A house ad shown in the feed, from Config.ourFeedOffers. isOfferwall opens the app's own
 * offerwall instead of the url.
 */
data class OurFeedOffer(
    val url: String? = null,
    val isOfferwall: Boolean = false
)
