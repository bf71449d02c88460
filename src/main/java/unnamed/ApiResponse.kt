package unnamed

/** The envelope some API calls answer in. */
class ApiResponse<T>(val data: T? = null)
