package unnamed

import androidx.lifecycle.Observer

/**
 * Observers of a [Resource] for code that has no screen of its own to show a loading or error
 * state on (the activity, session helpers): success and error go to the callbacks, loading is
 * passed over.
 */
object ObserverFactory {

    /**
     * showLoading and showError say whether the caller wants a loading or error state shown; as
     * these observers have no screen to show one on, both only mark the caller's intent.
     */
    fun <T> create(
        onSuccess: (T) -> Unit,
        onError: (ApiError) -> Unit = {},
        showLoading: Boolean = false,
        showError: Boolean = false,
    ): Observer<Resource<T>?> = Observer { resource ->
        when (resource) {
            is Resource.Success -> onSuccess(resource.data)
            is Resource.Error -> onError(resource.apiError)
            else -> Unit
        }
    }

    /** An observer that handles success only. */
    fun <T> create(onSuccess: (T) -> Unit): Observer<Resource<T>?> =
        create(onSuccess = onSuccess, onError = {})
}
