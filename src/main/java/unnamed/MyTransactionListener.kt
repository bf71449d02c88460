package unnamed

/** Taps on a row of the user's own withdrawals. */
interface MyTransactionListener {
    fun onDetailsClicked(withdrawal: Withdrawal)
}
