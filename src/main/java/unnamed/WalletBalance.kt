package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The user's money after a conversion or a withdrawal request: the balance, the same with its
 * currency, and the coins left.
 */
data class WalletBalance(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("balanceWithCurrency")
    val balanceWithCurrency: String,
    @SerializedName("coins")
    val coins: Long
)
