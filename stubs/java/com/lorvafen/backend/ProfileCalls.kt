// Local replacement of the app's backend: the profile calls (own and others' profiles, photo grid, posts created, name, photo, language and currency, account deletion) and the money calls (exchange, withdrawals, transactions, referrals, offers).
package com.lorvafen.backend

/** The state of these calls. */
internal class ProfileData

internal fun LocalBackend.profileCalls() {
}
