package unnamed

/**
 * An offer: the session's site offer (url, dialog texts) and a row of the offer list.
 * creditsText, when set, is shown instead of credits.
 */
data class PackageInfoResponse(
    val offerId: String? = null,
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val credits: Long = 0,
    val creditsText: String? = null,
    val isLocked: Boolean = false,
    val isLockedAlt: Boolean = false,
    val isHot: Boolean = false,
    val isNew: Boolean = false,
    val backgroundColor: String = "#FFFFFF"
) : OfferItem
