/*
 * A Retrofit interface in which every method POSTs its argument as a JSON body to a path under
 * withdraw/. Each returns an unstarted Call that WithdrawApi enqueues. Two methods share
 * WithdrawRequest, and three share UserRequest.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Withdrawal calls (WithdrawApi).
 */
interface WithdrawService {

    @POST("withdraw/fetchWithdrawById")
    fun fetchWithdrawById(@Body request: WithdrawRequest): Call<Withdrawal>

    /**
     * The path says fetchWalletBalance while the Kotlin method is convertCoinsToMoney. Callers
     * reach it only through the Kotlin name.
     */
    @POST("withdraw/fetchWalletBalance")
    fun convertCoinsToMoney(@Body request: WalletBalanceRequest): Call<WalletBalance>

    @POST("withdraw/cancelWithdraw")
    fun cancelWithdraw(@Body request: WithdrawRequest): Call<Withdrawal>

    @POST("withdraw/fetchWithdrawHistory")
    fun fetchWithdrawHistory(@Body request: UserRequest): Call<List<Withdrawal>>

    @POST("withdraw/fetchPendingWithdrawals")
    fun fetchPendingWithdrawals(@Body request: UserRequest): Call<List<Withdrawal>>

    @POST("withdraw/fetchPaymentMethods")
    fun fetchPaymentMethods(@Body request: UserRequest): Call<List<PaymentMethod>>

    /**
     * Answers with the WalletBalance that remains after the request, not with the Withdrawal it
     * creates.
     */
    @POST("withdraw/requestWithdrawal")
    fun requestWithdrawal(@Body request: RequestWithdrawalRequest): Call<WalletBalance>
}
