package unnamed

/**
 *  Data class to hold info about ads.
 */
data class GivvyAd(
    private val providerName: String? = "unknown",
    private val isShown: Boolean = false,
    private val givvyAdType: AdType = AdType.None
) {
    /**
     * The defaults describe an unshown ad of type None from an "unknown" provider.
     */
    fun getGivvyAdType(): AdType = givvyAdType
    fun getProviderName(): String? = providerName
    fun isShown(): Boolean = isShown
}
