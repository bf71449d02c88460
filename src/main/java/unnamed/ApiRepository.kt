package unnamed

/**
 * Base of the objects that wrap one Retrofit service: each gives its service through api and
 * reports every call's result to a success or failure lambda.
 */
abstract class ApiRepository<T> {

    abstract val api: T

    companion object {

        /** Tells the server the user clicked an ad; the outcome goes to success or failure. */
        fun reportAdClick(
            request: AdClickRequest,
            success: (CommonResponse?) -> Unit,
            failure: (ApiError) -> Unit
        ) {
            NetworkManager.retrofit.create(RewardApi::class.java).reportAdClick(request)
                .enqueue(object : ApiCallback<ApiResponse<CommonResponse>>() {
                    override fun onSuccess(response: ApiResponse<CommonResponse>) {
                        success(response.data)
                    }

                    override fun onError(apiError: ApiError) {
                        failure(apiError)
                    }
                })
        }
    }
}
