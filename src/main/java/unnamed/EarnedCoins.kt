package unnamed

/**
 * Coins just earned (coinCount) and the user's balance after them (totalCoins).
 * percentOfMinCashOut is null when the event does not carry it.
 */
data class EarnedCoins(
    val coinCount: Long = 0,
    var totalCoins: Long = 0,
    val percentOfMinCashOut: Double? = null
)
