package unnamed

/**
 * The full-screen formats that AdManager loads and shows.
 */
enum class AdFormat {
    INTERSTITIAL,
    REWARDED;

    /** The type an ad of this format is reported as once shown. */
    val adType: AdType
        get() = if (this == REWARDED) AdType.Video else AdType.Interstitial
}
