package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One withdrawal, by its id.
 */
data class WithdrawRequest(
    @SerializedName("withdrawId")
    val withdrawId: String
)
