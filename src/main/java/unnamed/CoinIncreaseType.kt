package unnamed

/** What earned the coins that CoinAnimator shows flying off a view. */
enum class CoinIncreaseType {
    LIKE, DOUBLE_LIKE, CHAT_REWARD
}
