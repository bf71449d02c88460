package unnamed

/**
 * What kind of full-screen ad an ad descriptor (GivvyAd) stands for. None is the type of an ad
 * that was not shown.
 */
enum class AdType {
    None,
    Interstitial,
    Video
}
