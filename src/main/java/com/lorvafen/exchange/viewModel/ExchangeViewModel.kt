/*
 * Exposes exchange and withdrawal operations to the UI by forwarding each call to
 * ExchangeBusinessModule and returning its MutableLiveData of Resource unchanged. The view model
 * keeps no state of its own. Its two properties read and write through to getter and setter pairs
 * on the module, so their values live there.
 */
package com.lorvafen.exchange.viewModel

import androidx.lifecycle.MutableLiveData
import com.lorvafen.base.viewModel.BaseViewModel
import unnamed.ExchangeBusinessModule
import unnamed.ExchangeResult
import unnamed.Resource
import unnamed.WithdrawOption
import unnamed.Withdrawal

class ExchangeViewModel : BaseViewModel<ExchangeBusinessModule>() {

    /**
     * A getter rather than a stored field, so every member below reaches the module object through
     * it on each access.
     */
    override val businessModule: ExchangeBusinessModule get() = ExchangeBusinessModule

    fun cancelUserPayment(withdrawId: String): MutableLiveData<Resource<Withdrawal>> = businessModule.cancelUserPayment(withdrawId)

    fun convertCoinsToMoney(coins: Long): MutableLiveData<Resource<ExchangeResult>> = businessModule.convertCoinsToMoney(coins)

    fun getDetailedWithdrawHistory(withdrawId: String): MutableLiveData<Resource<Withdrawal>> = businessModule.getDetailedWithdrawHistory(withdrawId)

    fun getMyWithdrawHistory(): MutableLiveData<Resource<List<Withdrawal>>> = businessModule.getMyWithdrawHistory()

    fun getWithdrawHistory(): MutableLiveData<Resource<List<Withdrawal>>> = businessModule.getWithdrawHistory()

    fun getWithdrawOptions(): MutableLiveData<Resource<List<WithdrawOption>>> = businessModule.getWithdrawOptions()

    fun onWithdrawUpdate(): MutableLiveData<Resource<Withdrawal>> = businessModule.onWithdrawUpdate()

    /**
     * The amount is handed on as a String in coins without parsing here, and type and cryptoEmail
     * reach the module as given.
     */
    fun requestMoneyWithdraw(type: Int, cryptoEmail: String, moneyRequestedInCoins: String): MutableLiveData<Resource<ExchangeResult>> = businessModule.requestMoneyWithdraw(type, cryptoEmail, moneyRequestedInCoins)

    var personalInfoExplanationIsShown: Boolean
        get() = businessModule.getPersonalInfoExplanationIsShown()
        set(value) = businessModule.setPersonalInfoExplanationIsShown(value)

    /**
     * Declared non-null, so the module's getter has to supply a Withdrawal.
     */
    var selectedTransaction: Withdrawal
        get() = businessModule.getSelectedTransaction()
        set(selectedTransaction) = businessModule.setSelectedTransaction(selectedTransaction)
}
