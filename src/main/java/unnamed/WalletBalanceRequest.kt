package unnamed

import com.google.gson.annotations.SerializedName

/**
 * coins to convert to money.
 */
data class WalletBalanceRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("coins")
    val coins: Long
)
