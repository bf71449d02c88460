package unnamed

/**
 * A user who joined through the signed-in user's referral link.
 */
data class UserReferral(
    val userId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val photoUrl: String? = null
)
