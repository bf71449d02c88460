package unnamed

/** Taps on a row of the invite screen's referral list. */
interface UserReferralsListener {
    fun onUserTapped(userId: String)
}
