/*
 * Maps a user's server JSON onto fields through Gson's @SerializedName keys; only the annotation
 * string ties a field to the wire, so a property can be renamed but a key string must match the
 * server. Because the class has a no-argument constructor, keys missing from the JSON keep the
 * initializers written here (false, 0, null), while missing lateinit strings stay unset and throw
 * on first read. dispatchByAccountState reads the state to run exactly one of five callbacks, and
 * updateFromLikesAndFollowsResponse patches it in place and then notifies UserSessionManager.
 * equals and hashCode compare by value over the same field list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class User {
    /**
     * Lateinit, so reading id before deserialization or code sets it throws; equals, hashCode and
     * toString read every lateinit field, so all of them must be set before any of those three
     * runs.
     */
    @SerializedName("id")
    lateinit var id: String

    /**
     * Private, so it is read only through isPopulated(); it picks the populated branch in
     * dispatchByAccountState and takes part in equality.
     */
    @SerializedName("isPopulated")
    private var isPopulated: Boolean = false

    @SerializedName("canUploadNewPost")
    var canUploadNewPost: Boolean = false

    @SerializedName("canWatchVideoForPost")
    var canWatchVideoForPost: Boolean = false

    /**
     * A missing key leaves the initializer, so a credits value of 0 cannot be told apart from an
     * absent one.
     */
    @SerializedName("credits")
    var credits: Long = 0L

    @SerializedName("telephone")
    lateinit var telephone: String

    @SerializedName("hasNewNotification")
    var hasNewNotification: Boolean = false

    @SerializedName("language")
    lateinit var language: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("email")
    lateinit var email: String

    @SerializedName("username")
    lateinit var username: String

    @SerializedName("photo")
    lateinit var photo: String

    @SerializedName("currency")
    lateinit var currency: String

    /**
     * Checked first in dispatchByAccountState: an empty value runs noExternalIdAction before any
     * other flag is looked at, and an unset one makes that method throw.
     */
    @SerializedName("externalId")
    lateinit var externalId: String

    /** The user's profile when the server sends it with the user. */
    var profile: UserProfile? = null

    @SerializedName("canWatchMorePollfishSuryveys")
    var canWatchMorePollfishSuryveys: Boolean = false

    @SerializedName("canMakeMoreTheoremReactSurveys")
    var canMakeMoreTheoremReactSurveys: Boolean = false

    /**
     * Bound to the key adUnitsConfig, not adUnitsMap; equals compares the map by content through
     * the map's own equals.
     */
    @SerializedName("adUnitsConfig")
    lateinit var adUnitsMap: MutableMap<String, List<String>>

    /**
     * Also exposed read-only as balance, which reads this field on every access.
     */
    @SerializedName("userBalance")
    lateinit var userBalance: String

    @SerializedName("userBalanceWithCurrency")
    lateinit var userBalanceWithCurrency: String

    /**
     * Nullable, so a missing key stays null rather than 0.0, and null counts as a value of its own
     * in equals and hashCode.
     */
    @SerializedName("percentOfMinCashOut")
    var percentOfMinCashOut: Double? = null

    @SerializedName("referralLink")
    var referralLink: String? = null

    @SerializedName("likesLeft")
    var likesLeft: Int? = null

    /**
     * Three states: null when the key is absent, true or false otherwise; isFirstLogin() folds
     * null and false together, but equals still tells them apart.
     */
    @SerializedName("isFirstLogin")
    private var isFirstLogin: Boolean? = null

    @SerializedName("shouldShowChatTutorial")
    var shouldShowChatTutorial: Boolean? = null

    @SerializedName("followsLeft")
    var followsLeft: Int? = null

    @SerializedName("canWatchVideoForLikes")
    var canWatchVideoForLikes: Boolean? = null

    /**
     * updateFromLikesAndFollowsResponse writes an empty string here when the response value is
     * null, since this non-null lateinit field cannot hold null.
     */
    @SerializedName("timeLeftToNextLike")
    lateinit var timeLeftToNextLike: String

    @SerializedName("haveMaxLikes")
    var haveMaxLikes: Boolean? = null

    /**
     * Added as a raw Int in hashCode and read back through followersCount.
     */
    @SerializedName("followers")
    var followers: Int = 0

    @SerializedName("following")
    var following: Int = 0

    // ProfileFragment copies the counts and the balance under these names.
    val followersCount: Int
        get() = followers

    val followingCount: Int
        get() = following

    /**
     * Reads userBalance on each call, so it throws for as long as userBalance is unset.
     */
    val balance: String
        get() = userBalance

    @SerializedName("timeLeftToNextPost")
    lateinit var timeLeftToNextPost: String

    @SerializedName("timeToMaxLikes")
    var timeToMaxLikes: String? = null

    @SerializedName("isAlreadyReferred")
    var isAlreadyReferred: Boolean? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("canUseOwnOfferwall")
    var canUseOwnOfferwall: Boolean? = null

    @SerializedName("gender")
    var gender: Int? = null

    @SerializedName("canSendMoreGifts")
    var canSendMoreGifts: Boolean? = null

    @SerializedName("yearOfBirth")
    var yearOfBirth: String? = null

    /**
     * Bound to the key appOffer; equals and hashCode defer to OurFeedOffer's own equals and
     * hashCode.
     */
    @SerializedName("appOffer")
    var ourOffer: OurFeedOffer? = null

    /**
     * Bound to the key needToGetInitialReward, so the server sends it under that name.
     */
    @SerializedName("needToGetInitialReward")
    var shouldShowWelcomeReward: Boolean = false

    @SerializedName("foundSiteUserEmail")
    lateinit var foundSiteUserEmail: String

    @SerializedName("needToMakeSocialLogin")
    var needToMakeSocialLogin: Boolean = false

    /**
     * Splits both halves of dispatchByAccountState: false runs the callback named
     * with-site-account, true runs the one named without-site-account.
     */
    @SerializedName("needToCreateSiteAccount")
    var needToCreateSiteAccount: Boolean = false

    @SerializedName("checkForSiteAccount")
    var checkForSiteAccount: Boolean = false

    @SerializedName("shouldShowReferralPromoDialog")
    var shouldShowReferralPromoDialog: Boolean = false

    @SerializedName("giveRewardForFirstPost")
    var giveRewardForFirstPost: Boolean = false

    @SerializedName("timerForChatAd")
    var timerForChatAd: Int? = null

    @SerializedName("timeForAdditionalInterstitial")
    var timeForAdditionalInterstitial: Int? = null

    @SerializedName("waitTimeBeforeAdditinalInterstitial")
    var waitTimeBeforeAdditinalInterstitial: Int? = null

    @SerializedName("rewardForAdditionalInterstitial")
    var rewardForAdditionalInterstitial: Int? = null

    @SerializedName("interstitialOrVideoReward")
    var interstitialOrVideoReward: Boolean? = null

    @SerializedName("hasUnreadedChat")
    var hasUnreadChats: Boolean = false

    @SerializedName("shouldShowCycleAds")
    var shouldShowCycleAds: Boolean = false

    @SerializedName("isTestUser")
    var isTestUser: Boolean = false

    @SerializedName("waitTimeForTheAdsClick")
    var waitTimeForTheAdsClick: Long = 0L

    @SerializedName("waitTimeForTheReopenApp")
    var waitTimeForTheReopenApp: Long = 0L

    @SerializedName("workerRescheduleTheReopenApp")
    var workerRescheduleTheReopenApp: Long = 0L

    @SerializedName("maxTryForAds")
    var maxTryForAds: Int = 0

    @SerializedName("clickPercentage")
    var clickPercentage: Int? = null

    @SerializedName("maxAdLoadAttempts")
    var maxAdLoadAttempts: Int? = null

    @SerializedName("firstAdsLoadsWaitTime")
    var firstAdsLoadsWaitTime: Long? = null

    @SerializedName("videoAdsWaitTimeForClickAndOpen")
    var videoAdsWaitTimeForClickAndOpen: Long? = null
    @SerializedName("shouldShowNoticeDialog")
    var shouldShowNoticeDialog: Boolean = false
    @SerializedName("isVideoRewardEnabled")
    var isVideoRewardEnabled: Boolean = false

    // Runs the one action matching the external id, population and site account state
    fun dispatchByAccountState(
        noExternalIdAction: () -> Unit,
        populatedWithSiteAccountAction: () -> Unit,
        populatedWithoutSiteAccountAction: () -> Unit,
        notPopulatedWithSiteAccountAction: () -> Unit,
        notPopulatedWithoutSiteAccountAction: () -> Unit
    ) {
        // Order matters: an empty externalId runs only noExternalIdAction, whatever isPopulated
        // and needToCreateSiteAccount hold.
        if (externalId.isEmpty()) {
            noExternalIdAction()

        } else if (isPopulated) {
            // Inverted test; e.g. externalId "abc", isPopulated true, needToCreateSiteAccount
            // false runs populatedWithSiteAccountAction.
            if (!needToCreateSiteAccount) {
                populatedWithSiteAccountAction()

            } else {
                populatedWithoutSiteAccountAction()
            }

        } else {
            // Same split as the populated branch; e.g. isPopulated false with
            // needToCreateSiteAccount true runs notPopulatedWithoutSiteAccountAction.
            if (!needToCreateSiteAccount) {
                notPopulatedWithSiteAccountAction()

            } else {
                notPopulatedWithoutSiteAccountAction()
            }
        }
    }

    /**
     * Returns true only for an explicit true, so a missing key reads as false.
     */
    fun isFirstLogin(): Boolean = isFirstLogin == true

    /**
     * No method in this class writes the private flag, so its value comes from the initializer or
     * the JSON.
     */
    fun isPopulated(): Boolean = isPopulated

    /**
     * Overwrites the five like and follow fields wholesale, so null values in the response replace
     * earlier non-null ones except for timeLeftToNextLike.
     */
    fun updateFromLikesAndFollowsResponse(userLikesAndFollowsResponse: UserLikesAndFollowsResponse) {
        likesLeft = userLikesAndFollowsResponse.likesLeft
        followsLeft = userLikesAndFollowsResponse.followsLeft
        canWatchVideoForLikes = userLikesAndFollowsResponse.canWatchVideoForLikes
        // The elvis keeps null out of the non-null lateinit field by storing an empty string
        // instead.
        timeLeftToNextLike = userLikesAndFollowsResponse.timeLeftToNextLike ?: ""
        haveMaxLikes = userLikesAndFollowsResponse.haveMaxLikes
        // Runs last, after all five writes, and on every call, even when no value changed.
        UserSessionManager.instance.notifyUserChanged()
    }

    /**
     * Value equality over every serialized field except profile; an unset lateinit field on either
     * side throws rather than returning false. hashCode must read no field this method skips, or
     * equal users could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, so an instance equals itself even while its lateinit fields are
        // unset.
        if (this === other) return true
        // Smart-casts other so its private fields can be read; User is not open, so no subclass
        // reaches this point.
        if (other !is User) return false

        if (id != other.id) return false
        // Private fields of the other instance are visible inside the class, so raw flags are
        // compared rather than accessor results.
        if (isPopulated != other.isPopulated) return false
        if (canUploadNewPost != other.canUploadNewPost) return false
        if (canWatchVideoForPost != other.canWatchVideoForPost) return false
        if (credits != other.credits) return false
        if (telephone != other.telephone) return false
        if (hasNewNotification != other.hasNewNotification) return false
        if (language != other.language) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (username != other.username) return false
        if (photo != other.photo) return false
        if (currency != other.currency) return false
        if (externalId != other.externalId) return false
        if (canWatchMorePollfishSuryveys != other.canWatchMorePollfishSuryveys) return false
        if (canMakeMoreTheoremReactSurveys != other.canMakeMoreTheoremReactSurveys) return false
        // Map equality: same keys, each mapped to an equal list in the same order.
        if (adUnitsMap != other.adUnitsMap) return false
        if (userBalance != other.userBalance) return false
        if (userBalanceWithCurrency != other.userBalanceWithCurrency) return false
        if (percentOfMinCashOut != other.percentOfMinCashOut) return false
        if (referralLink != other.referralLink) return false
        if (likesLeft != other.likesLeft) return false
        // Compares the nullable value, so null and false differ here although isFirstLogin()
        // returns false for both.
        if (isFirstLogin != other.isFirstLogin) return false
        if (shouldShowChatTutorial != other.shouldShowChatTutorial) return false
        if (followsLeft != other.followsLeft) return false
        if (canWatchVideoForLikes != other.canWatchVideoForLikes) return false
        if (timeLeftToNextLike != other.timeLeftToNextLike) return false
        if (haveMaxLikes != other.haveMaxLikes) return false
        if (followers != other.followers) return false
        if (following != other.following) return false
        if (timeLeftToNextPost != other.timeLeftToNextPost) return false
        if (timeToMaxLikes != other.timeToMaxLikes) return false
        if (isAlreadyReferred != other.isAlreadyReferred) return false
        if (country != other.country) return false
        if (canUseOwnOfferwall != other.canUseOwnOfferwall) return false
        if (gender != other.gender) return false
        if (canSendMoreGifts != other.canSendMoreGifts) return false
        if (yearOfBirth != other.yearOfBirth) return false
        // Defers to OurFeedOffer's equals; two nulls count as equal.
        if (ourOffer != other.ourOffer) return false
        if (shouldShowWelcomeReward != other.shouldShowWelcomeReward) return false
        if (foundSiteUserEmail != other.foundSiteUserEmail) return false
        if (needToMakeSocialLogin != other.needToMakeSocialLogin) return false
        if (needToCreateSiteAccount != other.needToCreateSiteAccount) return false
        if (checkForSiteAccount != other.checkForSiteAccount) return false
        if (shouldShowReferralPromoDialog != other.shouldShowReferralPromoDialog) return false
        if (giveRewardForFirstPost != other.giveRewardForFirstPost) return false
        if (timerForChatAd != other.timerForChatAd) return false
        if (timeForAdditionalInterstitial != other.timeForAdditionalInterstitial) return false
        if (waitTimeBeforeAdditinalInterstitial != other.waitTimeBeforeAdditinalInterstitial) return false
        if (rewardForAdditionalInterstitial != other.rewardForAdditionalInterstitial) return false
        if (interstitialOrVideoReward != other.interstitialOrVideoReward) return false
        if (hasUnreadChats != other.hasUnreadChats) return false
        if (shouldShowCycleAds != other.shouldShowCycleAds) return false
        if (isTestUser != other.isTestUser) return false
        if (waitTimeForTheAdsClick != other.waitTimeForTheAdsClick) return false
        if (waitTimeForTheReopenApp != other.waitTimeForTheReopenApp) return false
        if (workerRescheduleTheReopenApp != other.workerRescheduleTheReopenApp) return false
        if (maxTryForAds != other.maxTryForAds) return false
        if (clickPercentage != other.clickPercentage) return false
        if (maxAdLoadAttempts != other.maxAdLoadAttempts) return false
        if (firstAdsLoadsWaitTime != other.firstAdsLoadsWaitTime) return false
        if (videoAdsWaitTimeForClickAndOpen != other.videoAdsWaitTimeForClickAndOpen) return false
        if (shouldShowNoticeDialog != other.shouldShowNoticeDialog) return false
        if (isVideoRewardEnabled != other.isVideoRewardEnabled) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, using the multiply-by-31 step; Int
     * overflow wraps silently. Non-null booleans add 1 or 0, nulls add 0 and Ints add their own
     * value.
     */
    override fun hashCode(): Int {
        // Seeds with the hash of id and throws if id is unset, as does every lateinit read below.
        var result = id.hashCode()
        // Worked step: if id hashes to 10 and isPopulated is true, result becomes 31 * 10 + 1 =
        // 311; false gives 310.
        result = 31 * result + (if (isPopulated) 1 else 0)
        result = 31 * result + (if (canUploadNewPost) 1 else 0)
        result = 31 * result + (if (canWatchVideoForPost) 1 else 0)
        // Long.hashCode folds the high 32 bits into the low ones, so credits 5 adds 5 and very
        // large values still change the result.
        result = 31 * result + credits.hashCode()
        result = 31 * result + telephone.hashCode()
        result = 31 * result + (if (hasNewNotification) 1 else 0)
        result = 31 * result + language.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + (if (canWatchMorePollfishSuryveys) 1 else 0)
        result = 31 * result + (if (canMakeMoreTheoremReactSurveys) 1 else 0)
        result = 31 * result + adUnitsMap.hashCode()
        result = 31 * result + userBalance.hashCode()
        result = 31 * result + userBalanceWithCurrency.hashCode()
        // A null value adds 0, the same as 0.0 does, since 0.0 hashes to 0; equals still separates
        // the two.
        result = 31 * result + (percentOfMinCashOut?.hashCode() ?: 0)
        result = 31 * result + (referralLink?.hashCode() ?: 0)
        result = 31 * result + (likesLeft?.hashCode() ?: 0)
        // Boolean hashCode gives 1231 for true and 1237 for false, unlike the 1 or 0 used for
        // non-null flags; null gives 0.
        result = 31 * result + (isFirstLogin?.hashCode() ?: 0)
        result = 31 * result + (shouldShowChatTutorial?.hashCode() ?: 0)
        result = 31 * result + (followsLeft?.hashCode() ?: 0)
        result = 31 * result + (canWatchVideoForLikes?.hashCode() ?: 0)
        result = 31 * result + timeLeftToNextLike.hashCode()
        result = 31 * result + (haveMaxLikes?.hashCode() ?: 0)
        // Ints are added directly, so followers 7 adds 7 after the multiply.
        result = 31 * result + followers
        result = 31 * result + following
        result = 31 * result + timeLeftToNextPost.hashCode()
        result = 31 * result + (timeToMaxLikes?.hashCode() ?: 0)
        result = 31 * result + (isAlreadyReferred?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (canUseOwnOfferwall?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (canSendMoreGifts?.hashCode() ?: 0)
        result = 31 * result + (yearOfBirth?.hashCode() ?: 0)
        result = 31 * result + (ourOffer?.hashCode() ?: 0)
        result = 31 * result + (if (shouldShowWelcomeReward) 1 else 0)
        result = 31 * result + foundSiteUserEmail.hashCode()
        result = 31 * result + (if (needToMakeSocialLogin) 1 else 0)
        result = 31 * result + (if (needToCreateSiteAccount) 1 else 0)
        result = 31 * result + (if (checkForSiteAccount) 1 else 0)
        result = 31 * result + (if (shouldShowReferralPromoDialog) 1 else 0)
        result = 31 * result + (if (giveRewardForFirstPost) 1 else 0)
        result = 31 * result + (timerForChatAd?.hashCode() ?: 0)
        result = 31 * result + (timeForAdditionalInterstitial?.hashCode() ?: 0)
        result = 31 * result + (waitTimeBeforeAdditinalInterstitial?.hashCode() ?: 0)
        result = 31 * result + (rewardForAdditionalInterstitial?.hashCode() ?: 0)
        result = 31 * result + (interstitialOrVideoReward?.hashCode() ?: 0)
        result = 31 * result + (if (hasUnreadChats) 1 else 0)
        result = 31 * result + (if (shouldShowCycleAds) 1 else 0)
        result = 31 * result + (if (isTestUser) 1 else 0)
        result = 31 * result + waitTimeForTheAdsClick.hashCode()
        result = 31 * result + waitTimeForTheReopenApp.hashCode()
        result = 31 * result + workerRescheduleTheReopenApp.hashCode()
        result = 31 * result + maxTryForAds
        result = 31 * result + (clickPercentage?.hashCode() ?: 0)
        result = 31 * result + (maxAdLoadAttempts?.hashCode() ?: 0)
        result = 31 * result + (firstAdsLoadsWaitTime?.hashCode() ?: 0)
        result = 31 * result + (videoAdsWaitTimeForClickAndOpen?.hashCode() ?: 0)
        result = 31 * result + (if (shouldShowNoticeDialog) 1 else 0)
        result = 31 * result + (if (isVideoRewardEnabled) 1 else 0)
        return result
    }

    /**
     * Lists the fields in the same order as equals, without profile, and throws like equals while
     * any lateinit field is unset.
     */
    override fun toString(): String {
        return "User(id=$id, isPopulated=$isPopulated, canUploadNewPost=$canUploadNewPost, canWatchVideoForPost=$canWatchVideoForPost, credits=$credits, telephone=$telephone, hasNewNotification=$hasNewNotification, language=$language, name=$name, email=$email, username=$username, photo=$photo, currency=$currency, externalId=$externalId, canWatchMorePollfishSuryveys=$canWatchMorePollfishSuryveys, canMakeMoreTheoremReactSurveys=$canMakeMoreTheoremReactSurveys, adUnitsMap=$adUnitsMap, userBalance=$userBalance, userBalanceWithCurrency=$userBalanceWithCurrency, percentOfMinCashOut=$percentOfMinCashOut, referralLink=$referralLink, likesLeft=$likesLeft, isFirstLogin=$isFirstLogin, shouldShowChatTutorial=$shouldShowChatTutorial, followsLeft=$followsLeft, canWatchVideoForLikes=$canWatchVideoForLikes, timeLeftToNextLike=$timeLeftToNextLike, haveMaxLikes=$haveMaxLikes, followers=$followers, following=$following, timeLeftToNextPost=$timeLeftToNextPost, timeToMaxLikes=$timeToMaxLikes, isAlreadyReferred=$isAlreadyReferred, country=$country, canUseOwnOfferwall=$canUseOwnOfferwall, gender=$gender, canSendMoreGifts=$canSendMoreGifts, yearOfBirth=$yearOfBirth, ourOffer=$ourOffer, shouldShowWelcomeReward=$shouldShowWelcomeReward, foundSiteUserEmail=$foundSiteUserEmail, needToMakeSocialLogin=$needToMakeSocialLogin, needToCreateSiteAccount=$needToCreateSiteAccount, checkForSiteAccount=$checkForSiteAccount, shouldShowReferralPromoDialog=$shouldShowReferralPromoDialog, giveRewardForFirstPost=$giveRewardForFirstPost, timerForChatAd=$timerForChatAd, timeForAdditionalInterstitial=$timeForAdditionalInterstitial, waitTimeBeforeAdditinalInterstitial=$waitTimeBeforeAdditinalInterstitial, rewardForAdditionalInterstitial=$rewardForAdditionalInterstitial, interstitialOrVideoReward=$interstitialOrVideoReward, hasUnreadChats=$hasUnreadChats, shouldShowCycleAds=$shouldShowCycleAds, isTestUser=$isTestUser, waitTimeForTheAdsClick=$waitTimeForTheAdsClick, waitTimeForTheReopenApp=$waitTimeForTheReopenApp, workerRescheduleTheReopenApp=$workerRescheduleTheReopenApp, maxTryForAds=$maxTryForAds, clickPercentage=$clickPercentage, maxAdLoadAttempts=$maxAdLoadAttempts, firstAdsLoadsWaitTime=$firstAdsLoadsWaitTime, videoAdsWaitTimeForClickAndOpen=$videoAdsWaitTimeForClickAndOpen, shouldShowNoticeDialog=$shouldShowNoticeDialog, isVideoRewardEnabled=$isVideoRewardEnabled)"
    }


}
