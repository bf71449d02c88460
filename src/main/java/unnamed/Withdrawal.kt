package unnamed

/**
 * A withdrawal request with its state. timestamp is epoch milliseconds as text.
 */
data class Withdrawal(
    val id: String = "",
    val timestamp: String = "",
    val completed: Boolean? = null,
    val pending: Boolean = false,
    val successful: Boolean = false,
    val error: String? = null,
    val status: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val email: String? = null,
    // the payment provider's icon
    val iconUrl: String? = null,
    val username: String? = null,
    val userPhoto: String? = null,
    val winnerName: String? = null
)
