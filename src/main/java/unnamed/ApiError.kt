package unnamed

/** A failed API call: the server's error text (or the reason the call did not go through) and its error code, 0 when none. */
class ApiError(val message: String? = null, val code: Int = 0)
