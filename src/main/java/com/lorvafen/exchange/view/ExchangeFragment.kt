/*
 * Runs a screen that converts coins to currency. The user moves a coin amount up or down in steps
 * of the configured coins-per-cent rate, while a paired currency total moves by one cent per step,
 * and a max button fills both from the balance. Convert passes the coin amount to the view model.
 * The coin and currency text views hold the only selection state, and every click parses them
 * again. The fragment joins UserSessionManager in onViewCreated and leaves it in onDestroyView,
 * and between those calls onChange refreshes the toolbar coin count.
 */
package com.lorvafen.exchange.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.ExchangeFragmentBinding
import com.lorvafen.exchange.view.adapters.WithdrawsAdapter
import com.lorvafen.exchange.viewModel.ExchangeViewModel
import com.lorvafen.shared.view.MainActivity
import unnamed.CoinAnimator
import unnamed.DialogHelper
import unnamed.RatingPrompter
import unnamed.User
import unnamed.UserSessionManager
import unnamed.bindClick
import kotlin.math.pow
import kotlin.math.roundToInt

class ExchangeFragment: BaseViewModelFragment<ExchangeViewModel, ExchangeFragmentBinding>(),
    UserSessionManager.Observer {

    companion object {

        fun newInstance(): ExchangeFragment {
            return ExchangeFragment()
        }
    }

    //Inflation
    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ExchangeFragmentBinding {
        return ExchangeFragmentBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<ExchangeViewModel> = ExchangeViewModel::class.java

    override fun onDestroyView() {
        // This undoes the addObserver call in onViewCreated, so onChange cannot touch binding
        // after the view is gone.
        UserSessionManager.removeObserver(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.givvyToolbar.setEventsListener(activity as MainActivity)
        binding.givvyToolbar.setAsLikesView(true)
        val userSession = UserSessionManager
        userSession.addObserver(this)

        val withdrawRecycler = binding.withdrawsRecyclerView

        // The list is built only after the first history result arrives, and the update
        // subscription is made inside that callback so each update has an adapter to add into.
        viewModel.getWithdrawHistory().observe(viewLifecycleOwner, newObserver({
            withdrawRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = WithdrawsAdapter(it.toMutableList())
            withdrawRecycler.adapter = adapter

            viewModel.onWithdrawUpdate().observe(viewLifecycleOwner, newObserver({
                adapter.addNewWithdraw(it)
                // The list scrolls to the first position to show the newest withdraw.
                withdrawRecycler.smoothScrollToPosition(0)
            }))

        }, showLoading = false))

        // The rate is kept as a string. It is the starting coin amount and also the step size for
        // plus and minus, and the starting currency of "0.01" makes one step equal to one cent.
        val coinsExchange = userSession.config?.coinsForCentExchangeRate ?: "10000"
        val currency = UserSessionManager.user?.currency

        val initValue: String? = coinsExchange

        val coinsInitValueView = binding.initialAmountCoinsTextView
        binding.coinAmountTextView.setText(initValue)
        coinsInitValueView.setText(initValue)

        binding.currencyTextView.setText(currency)
        binding.currencyTypeTextView.setText(currency)
        binding.currencyAmountTextView.text = "0.01"
        binding.currencyCheckoutTextView.text = "0.01"

        binding.addCoinsImageView.bindClick {
            val byNow = coinsInitValueView.text.toString().toInt()
            val add = initValue?.toInt() ?: 130
            val currentBalance = UserSessionManager.coinBalance
            // The check uses the amount before the step is added. For example, with a balance of
            // 20000 and a rate of 10000, 10000 steps up to 20000, and a further tap shakes the
            // view.
            if (byNow >= currentBalance ) {
                CoinAnimator.shakeView(coinsInitValueView)
                return@bindClick
            }
            coinsInitValueView.text = (byNow + add).toString()
            val currencyInt = binding.currencyCheckoutTextView.text.toString().toDouble()
            handleCheckout(currencyInt, false)
        }

        binding.convertButton.bindClick {
            val byNowCoins = coinsInitValueView.text.toString().toLong()
            val currentBalance = UserSessionManager.coinBalance
            // The parsed amount is a Long so it can be compared directly with the coin balance.
            if (byNowCoins > currentBalance ) {
                showNeutralAlertDialog(
                    getString(2132018446),
                    getString(R.string.Back),
                    cancelable = false,
                    onButtonClick = {}
                )
            } else {
                val convert = viewModel.convertCoinsToMoney(byNowCoins)

                convert.observe(viewLifecycleOwner, newObserver({
                    showNeutralAlertDialog(
                        getString(R.string.successful_convert),
                        getString(R.string.great),
                        cancelable = false,
                        onButtonClick = {
                            if(!isAdded) return@showNeutralAlertDialog

                            if (RatingPrompter.shouldShowPrompt()) {
                                DialogHelper.showConfirmCancelDialog(activity)
                            }
                        })
                }))
            }
        }

        binding.removeCoinsImageView.bindClick {
            val byNow = coinsInitValueView.text.toString().toInt()
            val add = initValue?.toInt() ?: 130
            // The amount never drops below one step. For example, at a rate of 10000, 20000
            // becomes 10000 and the checkout drops by 0.01, and a tap at 10000 only shakes the
            // view.
            if (byNow <= add) {
                CoinAnimator.shakeView(coinsInitValueView)
                return@bindClick
            }
            coinsInitValueView.text = (byNow - add).toString()
            val currencyInt = binding.currencyCheckoutTextView.text.toString().toDouble()
            handleCheckout(currencyInt, true)
        }

        binding.withdrawButton.bindClick {
            fragmentNavigator?.showWithdraw(R.id.exchangeFragment, true)
        }

        binding.maxButton.bindClick {
            val byNowCurrency = 0.01
            val userSession = UserSessionManager
            val coinsExchange = userSession.config?.coinsForCentExchangeRate ?: "10000"
            val exchangeRate = coinsExchange.toInt()
            val maxCoins = userSession.coinBalance
            // This is integer division, so leftover coins are dropped. For example, a balance of
            // 25500 at a rate of 10000 gives 2, which shows 20000 coins and 0.02. A balance under
            // one rate gives 0 and 0.0.
            val multiplier = (maxCoins / exchangeRate)
            val coinsNewAmount = exchangeRate.toLong() * multiplier
            binding.initialAmountCoinsTextView.text = coinsNewAmount.toString()
            binding.currencyCheckoutTextView.text = round(multiplier * byNowCurrency, 2).toString()
        }
    }

    fun handleCheckout(newValue: Double, negative: Boolean) {
        val byNowCurrency = newValue

        // Rounding before and after the 0.01 step removes double drift. For example, 0.02 + 0.01 =
        // 0.030000000000000002, which rounds to 0.03.
        var originCurrency = round(byNowCurrency, 2)

        if (negative) originCurrency -= 0.01
        else originCurrency += 0.01

        val blah: Double = round(originCurrency, 2)

        binding.currencyCheckoutTextView.text = blah.toString()
    }

    fun round(value: Double, places: Int): Double {
        // A negative places value throws IllegalArgumentException.
        require(places >= 0)

        val bd = 10.0.pow(places.toDouble()).toLong().toDouble()
        // With places 2, bd is 100.0, so 0.125 becomes 12.5, then 13, then 0.13. Because
        // roundToInt works in Int range, large values clamp at Int.MAX_VALUE.
        return (value * bd).roundToInt() / bd
    }


    override fun onChange(newUser: User?) {
        super.onChange(newUser)
        // A null user or null credits shows "0".
        binding.givvyToolbar.setCoinsCount((newUser?.credits ?: 0L).toString())
        binding.givvyToolbar.setBalance()
    }

}
