package unnamed

/**
 * The withdraw screens' local settings: whether withdrawing is open to this user.
 */
object WithdrawConfig : PreferencesHolder() {

    private const val WITHDRAW_ENABLED_KEY = "isWithdrawEnabled"

    fun isWithdrawEnabled(): Boolean {
        return preferences!!.getBoolean(WITHDRAW_ENABLED_KEY, true)
    }

    fun setWithdrawEnabled(enabled: Boolean) {
        preferences!!.edit().putBoolean(WITHDRAW_ENABLED_KEY, enabled).apply()
    }
}
