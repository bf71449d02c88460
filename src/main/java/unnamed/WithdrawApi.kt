/*
 * Each method here wraps one WithdrawService endpoint. It builds the request body from its
 * arguments, enqueues the call, and passes the answer to a ResultCallback that forwards it to the
 * caller's lambdas. Requests about a single withdrawal send a WithdrawRequest. The history,
 * pending and payment-method lists send a UserRequest. Nothing is cached or shared between calls
 * except the Retrofit instance that the service comes from.
 */
package unnamed

import java.io.IOException

/**
 * Withdrawal calls for WithdrawModel. Each method enqueues one request and reports only through
 * its success or failure lambda.
 */
object WithdrawApi : ApiRepository<WithdrawService>() {

    /**
     * This is a getter, not a stored value, so each access builds a new service proxy from
     * whatever NetworkManager.retrofit holds at that moment.
     */
    override val api: WithdrawService
        get() = NetworkManager.retrofit.create(WithdrawService::class.java)

    fun fetchWithdrawById(success: (Withdrawal) -> Unit, failure: (ApiError) -> Unit, withdrawId: String) {
        try {
            // The success lambda receives the Withdrawal as Gson parsed it; this object keeps no
            // copy.
            api.fetchWithdrawById(WithdrawRequest(withdrawId)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            // An IOException raised while building or enqueuing the call becomes an ApiError built
            // with no arguments. The caller's failure lambda runs with no detail about the cause,
            // and success never runs for this call.
            failure(ApiError())
        }
    }

    fun convertCoinsToMoney(success: (WalletBalance) -> Unit, failure: (ApiError) -> Unit, userId: String, coins: Long) {
        try {
            // The service posts this to withdraw/fetchWalletBalance, so the client name and the
            // path differ. The answer is the WalletBalance after the conversion.
            api.convertCoinsToMoney(WalletBalanceRequest(userId, coins)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun cancelWithdraw(success: (Withdrawal) -> Unit, failure: (ApiError) -> Unit, withdrawId: String) {
        try {
            api.cancelWithdraw(WithdrawRequest(withdrawId)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Returns the whole list as one value; an empty history arrives as whatever list the server
     * sends.
     */
    fun fetchWithdrawHistory(success: (List<Withdrawal>) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            api.fetchWithdrawHistory(UserRequest(userId)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchPendingWithdrawals(success: (List<Withdrawal>) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            api.fetchPendingWithdrawals(UserRequest(userId)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchPaymentMethods(success: (List<PaymentMethod>) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            api.fetchPaymentMethods(UserRequest(userId)).enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * userId, paymentMethodId, email and moneyRequestedInCoins go into RequestWithdrawalRequest in
     * that order. The coin amount travels as text, while paymentMethodId is an Int.
     */
    fun requestWithdrawal(
        success: (WalletBalance) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        paymentMethodId: Int,
        email: String,
        moneyRequestedInCoins: String
    ) {
        try {
            api.requestWithdrawal(RequestWithdrawalRequest(userId, paymentMethodId, email, moneyRequestedInCoins))
                .enqueue(ResultCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Forwards the result or the error unchanged.
     */
    private class ResultCallback<T>(
        private val success: (T) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<T>() {
        /**
         * Runs on the thread on which ApiCallback delivers its result.
         */
        override fun onSuccess(response: T) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }
}
