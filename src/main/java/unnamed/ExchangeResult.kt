package unnamed

/**
 * The answer to a coin conversion or a withdrawal request: the wallet after it and, for a request,
 * the withdrawal it made.
 */
data class ExchangeResult(
    val balance: WalletBalance,
    val withdrawal: Withdrawal = Withdrawal()
)
