/*
 * Front for the exchange and withdraw screens. Each call makes a fresh MutableLiveData, lets
 * WithdrawModel fill it, and returns it, so every caller observes its own result. Where the model
 * answers with a WalletBalance, the stream is wrapped through mapTo, which turns each Success into
 * an ExchangeResult. The object also keeps two pieces of screen state: whether the personal-info
 * explanation was shown, and which withdrawal the user selected.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lorvafen.exchange.model.WithdrawModel

/**
 * The exchange and withdraw screens' calls: each returns a new LiveData that WithdrawModel fills.
 * Wallet answers are handed on as ExchangeResult.
 */
object ExchangeBusinessModule : BaseRepository<WithdrawModel>() {

    /**
     * A getter with no backing field, so each access yields the WithdrawModel object itself.
     */
    override val repository: WithdrawModel
        get() = WithdrawModel

    /**
     * Held in memory only, so both fields reset with the process. selectedTransaction starts as an
     * empty Withdrawal rather than null.
     */
    private var personalInfoExplanationIsShown = false
    private var selectedTransaction = Withdrawal()

    fun cancelUserPayment(withdrawId: String): MutableLiveData<Resource<Withdrawal>> {
        val liveData = MutableLiveData<Resource<Withdrawal>>()
        repository.cancelWithdraw(withdrawId, liveData)
        return liveData
    }

    fun convertCoinsToMoney(coins: Long): MutableLiveData<Resource<ExchangeResult>> {
        // The model fills a WalletBalance LiveData, but the caller gets the mapped one. That
        // mapped LiveData follows its source only while it has an active observer, because it is a
        // MediatorLiveData.
        val liveData = MutableLiveData<Resource<WalletBalance>>()
        repository.convertCoinsToMoney(coins, liveData)
        return liveData.mapTo { ExchangeResult(it) }
    }

    fun getDetailedWithdrawHistory(withdrawId: String): MutableLiveData<Resource<Withdrawal>> {
        val liveData = MutableLiveData<Resource<Withdrawal>>()
        repository.fetchWithdrawById(withdrawId, liveData)
        return liveData
    }

    /** The user's own withdrawals that are still open. */
    fun getMyWithdrawHistory(): MutableLiveData<Resource<List<Withdrawal>>> {
        val liveData = MutableLiveData<Resource<List<Withdrawal>>>()
        repository.fetchPendingWithdrawals(liveData)
        return liveData
    }

    fun getWithdrawHistory(): MutableLiveData<Resource<List<Withdrawal>>> {
        val liveData = MutableLiveData<Resource<List<Withdrawal>>>()
        repository.fetchWithdrawHistory(liveData)
        return liveData
    }

    /** The payment methods as provider options with their minimums; the first one is the default. */
    fun getWithdrawOptions(): MutableLiveData<Resource<List<WithdrawOption>>> {
        // Example: methods A then B become options A (default and selected) and B. For each
        // option, id and providerId both hold the method's id as a string, and the method's name
        // becomes the hint.
        val liveData = MutableLiveData<Resource<List<PaymentMethod>>>()
        repository.fetchPaymentMethods(liveData)
        return liveData.mapTo { methods ->
            methods.mapIndexed { index, method ->
                WithdrawOption(
                    id = method.id.toString(),
                    providerId = method.id.toString(),
                    isDefault = index == 0,
                    minAmount = method.minAmount,
                    hint = method.name,
                    requiresEmail = true,
                    selected = index == 0
                )
            }
        }
    }

    /** Withdrawal updates pushed to WithdrawModel while the screen observes this. */
    fun onWithdrawUpdate(): MutableLiveData<Resource<Withdrawal>> {
        val liveData = MutableLiveData<Resource<Withdrawal>>()
        repository.updateWithdrawLiveData(liveData)
        return liveData
    }

    /** The answer carries the new balance; the withdrawal is the request as sent, pending. */
    fun requestMoneyWithdraw(type: Int, cryptoEmail: String, moneyRequestedInCoins: String): MutableLiveData<Resource<ExchangeResult>> {
        // The Withdrawal is built inside the mapper, so its timestamp and currency are read when
        // the Success arrives, not when the request went out. Currency is null if no user is set
        // at that moment. The amount keeps the coin string exactly as it was passed in.
        val liveData = MutableLiveData<Resource<WalletBalance>>()
        repository.requestWithdrawal(liveData, type, cryptoEmail, moneyRequestedInCoins)
        return liveData.mapTo { balance ->
            ExchangeResult(
                balance,
                Withdrawal(
                    timestamp = System.currentTimeMillis().toString(),
                    pending = true,
                    amount = moneyRequestedInCoins,
                    email = cryptoEmail,
                    currency = UserSessionManager.user?.currency
                )
            )
        }
    }

    fun getPersonalInfoExplanationIsShown(): Boolean = personalInfoExplanationIsShown

    fun setPersonalInfoExplanationIsShown(shown: Boolean) {
        personalInfoExplanationIsShown = shown
    }

    fun getSelectedTransaction(): Withdrawal = selectedTransaction

    fun setSelectedTransaction(transaction: Withdrawal) {
        selectedTransaction = transaction
    }

    /**
     * Bridges a LiveData of one resource type to another. convert runs once per Success on the
     * thread that delivers source values, which is the main thread for LiveData observers.
     */
    private fun <A, B> MutableLiveData<Resource<A>>.mapTo(convert: (A) -> B): MutableLiveData<Resource<B>> {
        val result = MediatorLiveData<Resource<B>>()
        // A Success is converted and an Error keeps its ApiError. Any other state becomes a new
        // Loading.
        result.addSource(this) { resource ->
            result.value = when (resource) {
                is Resource.Success -> Resource.Success(convert(resource.data))
                is Resource.Error -> Resource.Error(resource.apiError)
                else -> Resource.Loading()
            }
        }
        return result
    }
}
