package unnamed

/**
 * A payment provider the user can withdraw to. selected is client state, moved by the provider
 * list.
 */
data class WithdrawOption(
    val id: String = "",
    val providerId: String? = null,
    val isDefault: Boolean? = null,
    val minAmount: String? = null,
    // hint of the e-mail/account field
    val hint: String? = null,
    val showsAdditionalCharges: Boolean = false,
    val requiresEmail: Boolean = false,
    var selected: Boolean = false,
    val colorHex: String = "#FFFFFF",
    val backgroundRes: Int = 0,
    val selectedBackgroundRes: Int = 0,
    val timePeriod: String? = null
)
