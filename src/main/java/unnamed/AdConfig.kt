/*
 * Holds ad unit identifiers and two bid flags, filled by Gson from JSON keys that match each
 * @SerializedName value. Most properties have private setters, so other code reads them and only
 * deserialization writes them. nativeLargeAdUnit, nativeSmallAdUnit and nativeAdditionalOneAdUnit
 * are the exceptions and can be reassigned from outside. equals, hashCode and toString cover all
 * fourteen fields, so two configs are equal only when every unit and flag matches.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AdConfig {

    @SerializedName("waterfallInterstitialAdUnit")
    var waterfallInterstitialAdUnit: String? = null
        private set

    @SerializedName("interstitialAdUnit")
    var interstitialAdUnit: String? = null
        private set

    @SerializedName("interstitialTopBidAdUnit")
    var interstitialTopBidAdUnit: String? = null
        private set

    @SerializedName("interstitialMidBidAdUnit")
    var interstitialMidBidAdUnit: String? = null
        private set

    /**
     * Nullable Boolean, so a missing JSON key stays null and is told apart from an explicit false;
     * both bid flags follow this rule.
     */
    @SerializedName("shouldUseAppLovinTopBid")
    var shouldUseAppLovinTopBid: Boolean? = null
        private set

    @SerializedName("shouldUseAppLovinMidBid")
    var shouldUseAppLovinMidBid: Boolean? = null
        private set

    @SerializedName("waterfallRewardedAdUnit")
    var waterfallRewardedAdUnit: String? = null
        private set

    @SerializedName("rewardedAdUnit")
    var rewardedAdUnit: String? = null
        private set

    /**
     * Private with no accessor, so outside code cannot read it. In this class only equals,
     * hashCode and toString use it.
     */
    @SerializedName("bannerAdUnit")
    private var bannerAdUnit: String? = null

    @SerializedName("nativeMediumAdUnit")
    var nativeMediumAdUnit: String? = null
        private set

    /**
     * Unlike most neighbouring fields, this has a public setter, so code after deserialization can
     * overwrite it and change equality and hash.
     */
    @SerializedName("nativeLargeAdUnit")
    var nativeLargeAdUnit: String? = null

    @SerializedName("nativeSmallAdUnit")
    var nativeSmallAdUnit: String? = null

    @SerializedName("nativeAdditionalOneAdUnit")
    var nativeAdditionalOneAdUnit: String? = null

    @SerializedName("nativeAdditionalTwoAdUnit")
    var nativeAdditionalTwoAdUnit: String? = null
        private set

    /**
     * Checks identity first, then compares field by field with ==, which is null-safe: two null
     * values count as equal.
     */
    override fun equals(other: Any?) = other === this || other is AdConfig &&
            waterfallInterstitialAdUnit == other.waterfallInterstitialAdUnit &&
            interstitialAdUnit == other.interstitialAdUnit &&
            interstitialTopBidAdUnit == other.interstitialTopBidAdUnit &&
            interstitialMidBidAdUnit == other.interstitialMidBidAdUnit &&
            shouldUseAppLovinTopBid == other.shouldUseAppLovinTopBid &&
            shouldUseAppLovinMidBid == other.shouldUseAppLovinMidBid &&
            waterfallRewardedAdUnit == other.waterfallRewardedAdUnit &&
            rewardedAdUnit == other.rewardedAdUnit &&
            bannerAdUnit == other.bannerAdUnit &&
            nativeMediumAdUnit == other.nativeMediumAdUnit &&
            nativeLargeAdUnit == other.nativeLargeAdUnit &&
            nativeSmallAdUnit == other.nativeSmallAdUnit &&
            nativeAdditionalOneAdUnit == other.nativeAdditionalOneAdUnit &&
            nativeAdditionalTwoAdUnit == other.nativeAdditionalTwoAdUnit

    /**
     * A standard 31-multiplier fold in declaration order, where each null field adds 0. With only
     * interstitialAdUnit = "a" (hash 97) set, the result after two steps is 0*31 + 97 = 97. Each
     * later null field then multiplies by 31, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = waterfallInterstitialAdUnit?.hashCode() ?: 0
        result = 31 * result + (interstitialAdUnit?.hashCode() ?: 0)
        result = 31 * result + (interstitialTopBidAdUnit?.hashCode() ?: 0)
        result = 31 * result + (interstitialMidBidAdUnit?.hashCode() ?: 0)
        result = 31 * result + (shouldUseAppLovinTopBid?.hashCode() ?: 0)
        result = 31 * result + (shouldUseAppLovinMidBid?.hashCode() ?: 0)
        result = 31 * result + (waterfallRewardedAdUnit?.hashCode() ?: 0)
        result = 31 * result + (rewardedAdUnit?.hashCode() ?: 0)
        result = 31 * result + (bannerAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeMediumAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeLargeAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeSmallAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeAdditionalOneAdUnit?.hashCode() ?: 0)
        result = 31 * result + (nativeAdditionalTwoAdUnit?.hashCode() ?: 0)
        return result
    }

    /** Ads run only once an interstitial ad unit is configured. */
    fun isEnabled(): Boolean = interstitialAdUnit != null || waterfallInterstitialAdUnit != null

    /**
     * Includes bannerAdUnit, which is otherwise invisible outside the class, so logging the config
     * is the only way to see it.
     */
    override fun toString() =
        "AdConfig(waterfallInterstitialAdUnit=$waterfallInterstitialAdUnit, interstitialAdUnit=$interstitialAdUnit, interstitialTopBidAdUnit=$interstitialTopBidAdUnit, interstitialMidBidAdUnit=$interstitialMidBidAdUnit, shouldUseAppLovinTopBid=$shouldUseAppLovinTopBid, shouldUseAppLovinMidBid=$shouldUseAppLovinMidBid, waterfallRewardedAdUnit=$waterfallRewardedAdUnit, rewardedAdUnit=$rewardedAdUnit, bannerAdUnit=$bannerAdUnit, nativeMediumAdUnit=$nativeMediumAdUnit, nativeLargeAdUnit=$nativeLargeAdUnit, nativeSmallAdUnit=$nativeSmallAdUnit, nativeAdditionalOneAdUnit=$nativeAdditionalOneAdUnit, nativeAdditionalTwoAdUnit=$nativeAdditionalTwoAdUnit)"


}
