package unnamed

/** The payment provider chosen in the provider list. */
interface WithdrawProviderSelectedListener {
    fun onProviderSelected(option: WithdrawOption)
}
