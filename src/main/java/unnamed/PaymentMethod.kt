package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A way to withdraw money; its id is what WithdrawApi.requestWithdrawal sends.
 */
data class PaymentMethod(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("minAmount")
    val minAmount: String?
)
