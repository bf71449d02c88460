package unnamed

/** A failed API call: the server's error text, or the reason the call did not go through. */
class ApiError(val message: String? = null)
