package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The socket's "updateWithdrawStatusFromSocket" payload: a withdrawal was approved or refused,
 * with the title and message of the dialog that tells the user.
 */
data class WithdrawStatusUpdate(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isApproved")
    val isApproved: Boolean? = null
)
