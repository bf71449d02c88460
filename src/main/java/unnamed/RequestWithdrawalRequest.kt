package unnamed

import com.google.gson.annotations.SerializedName

/**
 * moneyRequestedInCoins is the amount in coins, as decimal text; email is where the provider pays.
 */
data class RequestWithdrawalRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("paymentMethodId")
    val paymentMethodId: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("moneyRequestedInCoins")
    val moneyRequestedInCoins: String
)
