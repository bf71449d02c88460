/*
 * Runs the withdrawal and wallet calls against WithdrawApi and reports each outcome into a
 * MutableLiveData that the caller supplies. Each fetch hands the api a success callback and an
 * error callback, which post Resource.Success or Resource.Error. postValue is used because it may
 * be called from any thread. The user id comes from the WithdrawConfig store when each call is
 * made. Converting coins also writes the new balance into the session user. Since this is an
 * object, withdrawLiveData and the enabled flag are shared across all callers for the life of the
 * process.
 */
package com.lorvafen.exchange.model

import androidx.lifecycle.MutableLiveData
import unnamed.BaseStore
import unnamed.PaymentMethod
import unnamed.Resource
import unnamed.UserSessionManager
import unnamed.WalletBalance
import unnamed.WithdrawApi
import unnamed.WithdrawConfig
import unnamed.Withdrawal

object WithdrawModel: BaseStore() {

    /**
     * This holder is shared process-wide and is replaced only through updateWithdrawLiveData. It
     * stays null until a caller sets it.
     */
    var withdrawLiveData: MutableLiveData<Resource<Withdrawal>>? = null

    override val store: WithdrawConfig
        get() = WithdrawConfig

    override val api: WithdrawApi
        get() = WithdrawApi

    fun fetchWithdrawById(withdrawId: String, temporaryLiveData: MutableLiveData<Resource<Withdrawal>>) {
        api.fetchWithdrawById({
            temporaryLiveData.postValue(Resource.Success(it))
        },{
            temporaryLiveData.postValue(Resource.Error(it))
        }, withdrawId)
    }

    /**
     * On success the caller's LiveData is posted first, then the session copy is updated. If
     * getUser returns null, the two balance assignments are skipped, but updateCoins still runs,
     * with a null percentOfMinCashOut.
     */
    fun convertCoinsToMoney(coins:Long, temporaryLiveData: MutableLiveData<Resource<WalletBalance>>){
        api.convertCoinsToMoney({
            temporaryLiveData.postValue(Resource.Success(it))
            // Keep the cached user's balance and coins in sync with the server response
            val user = UserSessionManager.getUser()
            user?.userBalance = it.balance
            user?.userBalanceWithCurrency = it.balanceWithCurrency
            UserSessionManager.updateCoins(it.coins, user?.percentOfMinCashOut)
        }, {
            temporaryLiveData.postValue(Resource.Error(it))
        }, store.userId, coins)
    }

    /**
     * Same pattern as fetchWithdrawById: the withdrawal returned by the api, or its error, is
     * posted to the supplied LiveData.
     */
    fun cancelWithdraw(withdrawId: String,temporaryLiveData: MutableLiveData<Resource<Withdrawal>>) {
        api.cancelWithdraw({temporaryLiveData.postValue(Resource.Success(it))},
            {temporaryLiveData.postValue(Resource.Error(it))}, withdrawId)
    }

    fun fetchWithdrawHistory(temporaryLiveData: MutableLiveData<Resource<List<Withdrawal>>>){
        api.fetchWithdrawHistory({
            temporaryLiveData.postValue(Resource.Success(it))
        },{
            temporaryLiveData.postValue(Resource.Error(it))
        }, store.userId)
    }

    /**
     * Both methods delegate to the store, so the flag lives in WithdrawConfig, not in this object.
     */
    fun isWithdrawEnabled(): Boolean {
        return store.isWithdrawEnabled()
    }

    fun setWithdrawEnabled(enabled: Boolean) {
        store.setWithdrawEnabled(enabled)
    }

    fun fetchPendingWithdrawals(temporaryLiveData: MutableLiveData<Resource<List<Withdrawal>>>) {
        api.fetchPendingWithdrawals({
            temporaryLiveData.postValue(Resource.Success(it))
        },{
            temporaryLiveData.postValue(Resource.Error(it))
        }, store.userId)
    }

    fun fetchPaymentMethods(temporaryLiveData: MutableLiveData<Resource<List<PaymentMethod>>>) {
        api.fetchPaymentMethods({
            temporaryLiveData.postValue(Resource.Success(it))
        }, {
            temporaryLiveData.postValue(Resource.Error(it))
        }, store.userId)
    }

    /**
     * The requested amount is sent as a String of coins, unlike convertCoinsToMoney, which takes a
     * Long. The user id is read from store at call time.
     */
    fun requestWithdrawal(requestMoneyWithdrawLiveData: MutableLiveData<Resource<WalletBalance>>, paymentMethodId: Int, cryptoEmail: String, moneyRequestedInCoins: String) {
        api.requestWithdrawal({
            requestMoneyWithdrawLiveData.postValue(Resource.Success(it))
        }, { apiError ->
            requestMoneyWithdrawLiveData.postValue(Resource.Error(apiError))
        }, store.userId, paymentMethodId, cryptoEmail, moneyRequestedInCoins)
    }

    /**
     * Passing null clears the shared holder.
     */
    fun updateWithdrawLiveData(liveData: MutableLiveData<Resource<Withdrawal>>?) {
        withdrawLiveData = liveData
    }
}
