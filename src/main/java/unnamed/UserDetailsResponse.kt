package unnamed

/**
 * The answer of SharedAPI.getUserDetails; nothing in the app reads its content yet.
 */
class UserDetailsResponse
