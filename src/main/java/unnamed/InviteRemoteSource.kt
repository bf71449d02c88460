/*
 * Fetches a user's referrals through InviteApi: the call is queued, and ResultCallback sends its
 * answer to success or failure, so fetchReferrals itself returns nothing.
 */
package unnamed

import java.io.IOException

/**
 * Referral calls for InviteModel; results come only through the success or failure lambda.
 */
object InviteRemoteSource : ApiRepository<InviteApi>() {

    /**
     * Each access creates a new service object from the shared Retrofit client.
     */
    override val api: InviteApi
        get() = NetworkManager.retrofit.create(InviteApi::class.java)

    fun fetchReferrals(
        success: (ArrayList<UserReferral>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String
    ) {
        try {
            api.fetchReferrals(UserRequest(userId)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            // An IOException thrown while queueing goes to failure as an empty ApiError.
            failure(ApiError())
        }
    }

    private class ResultCallback(
        private val success: (ArrayList<UserReferral>) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ArrayList<UserReferral>>() {
        override fun onSuccess(response: ArrayList<UserReferral>) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }
}
