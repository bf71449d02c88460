/*
 * Gson fills the private fields from the keys named in SerializedName, and the getters hand them
 * out unchanged. Every parameter has a default, so a key that is absent keeps an empty list or an
 * empty PackageHeader or PackageInfoResponse.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of OfferwallApi.getPackageReward (the offerwall for the user): a header, the offers,
 * the featured ones and the special ones.
 */
class PackageRewardResponse(
    @SerializedName("header")
    private val header: PackageHeader = PackageHeader(),
    @SerializedName("offers")
    private val offers: List<PackageInfoResponse> = emptyList(),
    @SerializedName("featuredOffer")
    private val featuredOffer: PackageInfoResponse = PackageInfoResponse(),
    @SerializedName("featuredOffers")
    private val featuredOffers: List<PackageInfoResponse> = emptyList(),
    @SerializedName("specialOffer")
    private val specialOffer: PackageInfoResponse = PackageInfoResponse(),
    @SerializedName("specialOffers")
    private val specialOffers: List<PackageInfoResponse> = emptyList()
) {
    /**
     * The header's fields are all nullable, so an empty header still needs checks before its text
     * is shown.
     */
    fun header(): PackageHeader = header

    fun offers(): List<PackageInfoResponse> = offers

    /**
     * A single featured offer sits beside the featuredOffers list, in the same way as specialOffer
     * and specialOffers.
     */
    fun featuredOffer(): PackageInfoResponse = featuredOffer

    fun featuredOffers(): List<PackageInfoResponse> = featuredOffers

    fun specialOffer(): PackageInfoResponse = specialOffer

    fun specialOffers(): List<PackageInfoResponse> = specialOffers
}
