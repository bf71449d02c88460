package unnamed

/** The state of a call as the views observe it. */
sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    class Success<T>(val data: T) : Resource<T>()
    class Error<T>(val apiError: ApiError) : Resource<T>()
}
