package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An offer of the app's own offerwall. state: 0 not started, 1 in progress, 2 finished; link is
 * opened when the user takes the offer.
 */
data class OfferwallOffer(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("primary")
    val primary: String? = null,
    @SerializedName("userEntries")
    val userEntries: Int = 0,
    @SerializedName("cta")
    val cta: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName("link")
    val link: String? = null
) : OfferListItem
