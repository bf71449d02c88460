/*
 * Holds the app's remote settings as one record that Gson fills from a JSON object, with each
 * property bound to a key by its SerializedName annotation. Some properties are bound to keys
 * whose names differ from the property name, so any key change must follow the annotation rather
 * than the Kotlin name. Many numeric-looking values, such as credit counts, minimum cashouts and
 * exchange rates, are typed as String, so readers must parse them. Nullable properties need a
 * fallback wherever they are read. The only behaviour here turns the server's report reason texts
 * into ReportReason items, and falls back to a built-in list when the server sends none.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a non-null Kotlin type is not checked at parse time,
 * and a key missing from the JSON can leave a non-null property holding null. Three properties
 * read keys with other names: providersList reads providersAndroid, shouldShowAds reads
 * shouldShowAdsAndroid, and shouldShowAdsMopub reads shouldShowAdsAndroidMopub. timeToUnlockChat
 * is the only var, so it is the only value that can change after parsing; to change any other
 * value, use copy(). As a data class, equals and hashCode compare every property, including the
 * lists, so two configs differing in any field are unequal.
 */
data class Config(
        @SerializedName("interstitialHourlyPeriod")
        val interstitialHourlyPeriod: Int,
        @SerializedName("serverTimestamp")
        val serverTimestamp: String,
        @SerializedName("pollfishCredits")
        val pollfishCredits: Int,
        @SerializedName("canShowRatingDialog")
        val canShowRatingDialog: Boolean,
        @SerializedName("currencyFullName")
        val currencyFullName: String,
        @SerializedName("serverTimezone")
        val serverTimezone: Int,
        @SerializedName("referralInitialCredits")
        val referralInitialCredits: Int,
        @SerializedName("referralAdditionalCredits")
        val referralAdditionalCredits: Int,
        @SerializedName("referralCreditsNeededForAdditionalPrize")
        val referralCreditsNeededForAdditionalPrize: String,
        @SerializedName("timezone")
        val timezone: String,
        @SerializedName("referralCellCoins")
        val referralCellCoins: String,
        @SerializedName("showRatingDialogWithdraw")
        val showRatingDialogWithdraw: Boolean,
        @SerializedName("shouldUseEmailForPayPal")
        val shouldUseEmailForPayPal: Boolean,
        @SerializedName("surveyCredits")
        val surveyCredits: String,
        @SerializedName("socketBaseUrl")
        val socketBaseUrl: String,
        @SerializedName("shouldUseMopub")
        val shouldUseMopub: Boolean,
        @SerializedName("shouldUseMopubAndroid")
        val shouldUseMopubAndroid: Boolean,
        @SerializedName("shouldUseMopubForRewarded")
        val shouldUseMopubForRewarded: Boolean,
        @SerializedName("facebookDelaySplashMillis")
        val facebookDelaySplashMillis: Int,
        @SerializedName("mopubDelaySplashMillis")
        val mopubDelaySplashMillis: Int,
        @SerializedName("gcid")
        val gcid: String,
        @SerializedName("shouldUsePollfishAsOfferwall")
        val shouldUsePollfishAsOfferwall: Boolean,
        @SerializedName("providersAndroid")
        val providersList: List<String>,
        @SerializedName("paypalMinCashout")
        val paypalMinCashout: Double,
        @SerializedName("revolutMinCashout")
        val revolutMinCashout: String,
        @SerializedName("referralMoneyValue")
        val referralMoneyValue: String,
        @SerializedName("coinsForCentExchangeRate")
        val coinsForCentExchangeRate: String,
        @SerializedName("reportReasons")
        val reportReasons: List<String>,
        @SerializedName("countries")
        val countries: ArrayList<String>,
        @SerializedName("numberOfMaxLikes")
        val numberOfMaxLikes: Int,
        @SerializedName("likeCoins")
        val likeCoins: Int,
        @SerializedName("numberOfMaxFollows")
        val numberOfMaxFollows: Int,
        @SerializedName("shouldShowAdsInGame")
        val shouldShowAdsInGame: Boolean?,
        @SerializedName("shouldShowAdsAndroid")
        val shouldShowAds: Boolean,
        @SerializedName("shouldShowAdsAndroidMopub")
        val shouldShowAdsMopub: Boolean?,
        @SerializedName("facebookLeaderboardPostInitialLoadCount")
        val facebookLeaderboardPostInitialLoadCount: Int?,
        @SerializedName("facebookLeaderboardInitialLoadCount")
        val facebookLeaderboardInitialLoadCount: Int?,
        @SerializedName("facebookGiveawayInitialLoadCount")
        val facebookGiveawayInitialLoadCount: Int?,
        @SerializedName("facebookGiveawayPostInitialLoadCount")
        val facebookGiveawayPostInitialLoadCount: Int?,
        @SerializedName("mopubGiveawayInitialLoadCount")
        val mopubGiveawayInitialLoadCount: Int?,
        @SerializedName("mopubGiveawayPostInitialLoadCount")
        val mopubGiveawayPostInitialLoadCount: Int?,
        @SerializedName("mopubLeaderboardInitialLoadCount")
        val mopubLeaderboardInitialLoadCount: Int?,
        @SerializedName("mopubLeaderboardPostInitialLoadCount")
        val mopubLeaderboardPostInitialLoadCount: Int?,
        @SerializedName("postKB")
        val postKB: Long?,
        @SerializedName("postSmallKB")
        val postSmallKB: Long?,
        @SerializedName("profileKB")
        val profileKB: Long?,
        @SerializedName("chatImageKB")
        val chatImageKB: Long?,
        @SerializedName("coinTutorialType")
        val coinTutorialType: Int?,
        @SerializedName("profileSmallKB")
        val profileSmallKB: Long?,
        @SerializedName("mopubAdditionalLoadCount")
        val mopubAdditionalLoadCount: Int?,
        @SerializedName("shouldUseIronSourceOfferwall")
        val shouldUseIronSourceOfferwall: Boolean?,
        @SerializedName("mopubDifferenceBetweenShownAdsAndImpressions")
        val mopubDifferenceBetweenShownAdsAndImpressions: Int?,
        @SerializedName("additionalOfferwallCoins")
        val additionalOfferwallCoins: String?,
        @SerializedName("likesEarnedAfterTimeLeft")
        val likesEarnedAfterTimeLeft: String?,
        @SerializedName("followsEarnedAfterTimeLeft")
        val followsEarnedAfterTimeLeft: String?,
        @SerializedName("desiredSizeForPostImage")
        val desiredSizeForPostImage: Int?,
        @SerializedName("desiredSizeForProfilePictureImage")
        val desiredSizeForProfilePictureImage: Int?,
        @SerializedName("desiredCompressQuality")
        val desiredCompressQuality: Int?,
        @SerializedName("withLoadingOnLikeRequest")
        val withLoadingOnLikeRequest: Boolean?,
        @SerializedName("likesEarnedAfterVideo")
        val likesEarnedAfterVideo: String?,
        @SerializedName("tutorialPostId")
        val tutorialPostId: String?,
        @SerializedName("followsEarnedAfterVideo")
        val followsEarnedAfterVideo: String?,
        @SerializedName("interstitialLikesIndex")
        val interstitialLikesIndex: Int?,
        @SerializedName("interstitialLikesIndexFirst")
        val interstitialLikesIndexFirst: Int?,
        @SerializedName("webSiteUrl")
        val webSiteUrl: String?,
        @SerializedName("shouldRemoveMRECs")
        val shouldRemoveMRECs: Boolean,
        @SerializedName("welcomeReward")
        val welcomeReward: String,
        @SerializedName("welcomeRewardTitle")
        val welcomeRewardTitle: String,
        @SerializedName("welcomeRewardDesc")
        val welcomeRewardDesc: String,
        @SerializedName("isReferralPromo")
        val isReferralPromo: Boolean?,
        @SerializedName("referralInitialCreditsPromo")
        val referralInitialCreditsPromo: Int,
        @SerializedName("referralAdditionalCreditsPromo")
        val referralAdditionalCreditsPromo: Int,
        @SerializedName("referralCreditsNeededForAdditionalPrizePromo")
        val referralCreditsNeededForAdditionalPrizePromo: String,
        @SerializedName("shouldShowOurAds")
        val shouldShowOurAds: Boolean,
        @SerializedName("ourFeedOffers")
        val ourFeedOffers: List<OurFeedOffer>,
        @SerializedName("isChatInMaintenance")
        val isChatInMaintenance: Boolean,
        @SerializedName(value = "timeToUnlockChat")
        var timeToUnlockChat: Int?,
        @SerializedName(value = "chatRewardTimeInterval")
        val chatRewardTimeInterval: Int?,
        @SerializedName(value = "coinsFromChatTutorial")
        val coinsFromChatTutorial: Int?,
        @SerializedName("canSendChatRewards")
        val canSendChatRewards: Boolean?,
        @SerializedName("showOffersDialogIndex")
        val showOffersDialogIndex: Int?
) {

    // Builds a new list on each call, so a caller can change the result without touching
    // reportReasons or lists returned to other callers. Every item, from the server or from the
    // defaults, is built with false as its second argument.
    fun getReportReasonItems(): ArrayList<ReportReason> {
        // The six defaults are built on every call, even when the server list is used instead.
        val reasonsTest = arrayListOf(ReportReason("Nudity", false), ReportReason("Racism", false), ReportReason("Violence", false), ReportReason("Guns", false), ReportReason("Offending", false), ReportReason("Other", false))
        val arrayList = ArrayList<ReportReason>()
        // Server order and duplicates are kept as they are: ["Spam", "Spam"] gives two
        // ReportReason("Spam", false) items in that order.
        for (r in reportReasons) {
            arrayList.add(ReportReason(r, false))
        }
        // The fallback depends only on an empty result. Any non-empty server list, even one with a
        // single entry, fully replaces the defaults. For example, ["Spam"] returns one item, while
        // [] returns the six built-in reasons, starting with Nudity and ending with Other.
        return if (arrayList.isEmpty()) {
            reasonsTest
        } else {
            arrayList
        }
    }
}
