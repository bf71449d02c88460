/*
 * Runs the withdraw screen's flow between input fields, an ExchangeViewModel and
 * UserSessionManager. onViewCreated registers the session observer, starts two LiveData loads
 * (withdraw options and withdrawal history), prefills the amount with the user's balance and wires
 * the withdraw button. A tap on that button runs handleWithdraw's validations in order, then shows
 * a confirmation dialog, and only its Yes button calls requestMoneyWithdraw, which sends the
 * amount in cents and hands the result to onWithdraw. The chosen option in selectedWithdrawOption,
 * written by setHintAndMinWithdraw, is shared by the minimum check and the request, while
 * withdrawsList and myTransactionsAdapter hold the history shown below the form.
 */
package com.lorvafen.exchange.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.WithdrawFragmentBinding
import com.lorvafen.exchange.view.adapters.MyTransactionsAdapter
import com.lorvafen.exchange.view.adapters.WithdrawProviderAdapter
import com.lorvafen.exchange.viewModel.ExchangeViewModel
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.shared.viewModel.SharedViewModel
import java.math.BigDecimal
import unnamed.CoinAnimator
import unnamed.DialogHelper
import unnamed.EmailValidator
import unnamed.WithdrawProviderSelectedListener
import unnamed.RatingPrompter
import unnamed.Config
import unnamed.ExchangeResult
import unnamed.User
import unnamed.UserSessionManager
import unnamed.hideKeyboard
import unnamed.MyTransactionListener
import unnamed.WithdrawOption
import unnamed.Withdrawal

/**
 * Withdraw screen: the user picks a provider, enters an amount and an email or account, and sees
 * their past withdrawals. It also observes UserSessionManager to keep the toolbar's coin count current.
 */
class WithdrawFragment : BaseViewModelFragment<ExchangeViewModel, WithdrawFragmentBinding>(),
    MyTransactionListener, UserSessionManager.Observer {

    /**
     * Null until the options load or a provider is tapped; while null, handleWithdraw skips the
     * minimum check and requestMoneyWithdraw sends nothing.
     */
    private var selectedWithdrawOption: WithdrawOption? = null
    /**
     * Null until the first history result or the first successful withdrawal; onWithdraw uses the
     * null to decide whether to build the adapter or append to it.
     */
    private var withdrawsList: MutableList<Withdrawal>? = null
    /**
     * Assigned only when initWithdrawsAdapter builds an adapter from a non-null list, so
     * onWithdraw's append is skipped before that.
     */
    private var myTransactionsAdapter: MyTransactionsAdapter? = null

    companion object {
        fun newInstance(): WithdrawFragment {
            return WithdrawFragment()
        }
    }

    override fun getViewModelClass(): Class<ExchangeViewModel> {
        return ExchangeViewModel::class.java
    }

    override fun onBalanceUpdated(balance: String?) {
        super.onBalanceUpdated(balance)
    }

    override fun onChange(user: User?) {
        super.onChange(user)
        // A null user or null credits shows "0".
        binding.givvyToolbar.setCoinsCount((user?.credits ?: 0L).toString())
        binding.givvyToolbar.setBalance()
    }

    override fun onCompleteSiteOffer() {
        super.onCompleteSiteOffer()
    }

    override fun onConfigChanged(configParams: Config?) {
        super.onConfigChanged(configParams)
    }

    override fun onDestroyView() {
        // Pairs with addObserver in onViewCreated, so session changes stop reaching this binding
        // once the view is gone.
        UserSessionManager.removeObserver(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.givvyToolbar.setEventsListener(activity as MainActivity)
        binding.givvyToolbar.setAsLikesView(true)
        UserSessionManager.addObserver(this)

        getWithdrawOptions()

        getMyWithdrawHistory()

        val user = UserSessionManager.user
        var balance = user?.userBalance

        // The watcher is attached before the balance is set below, so the prefilled value passes
        // through the same trimming rules.
        binding.amountEditText.addTextChangedListener(getTextWatcher(binding.amountEditText))

        binding.currencyTextView.text = user?.currency
        binding.amountEditText.setText(balance)

        binding.withdrawButton.setOnClickListener {
            // re-read the balance, it may have changed since the view was created
            balance = user?.userBalance
            handleWithdraw(balance, view)
        }

        // The flag lives in the view model, so the explanation shows once per view model rather
        // than each time the view is recreated.
        if (!viewModel.personalInfoExplanationIsShown) {
            showNeutralAlertDialog(
                getString(R.string.personal_info_explanation),
                getString(R.string.okay),
                false,
                cancelable = true
            )
            viewModel.personalInfoExplanationIsShown = true
        }

        // Tied to viewLifecycleOwner, so updates stop at onDestroyView; each status update reloads
        // the history without a loading indicator.
        ViewModelProviders.of(this).get(SharedViewModel::class.java).getWithdrawStatusUpdate().observe(
            viewLifecycleOwner,
            newObserver(onSuccess = { getMyWithdrawHistory() }, showLoading = false)
        )
    }

    /**
     * Each correction calls setText, which fires this watcher again with the new text, and the
     * early return stops further checks on the old text.
     */
    private fun getTextWatcher(editText: EditText): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // For example "007" is cut to "0".
                if (s.toString().startsWith("00")) {// not allow to start with 00
                    editText.setText(s.substring(0, 1))
                    return
                }
                val dotIndex = s.indexOf(".") // too many digits after the decimal point
                // For example "12.345" has its dot at 2, which is below 6 − 3, so it becomes
                // "12.34"; "12.3" is left alone.
                if (dotIndex != -1 && dotIndex < s.length - 3) {
                    editText.setText(s.substring(0, dotIndex + 3))
                    return
                }
                // A dot past index 1 with a leading zero, such as "05.5", cuts the text to "0",
                // while "0.5" (dot at 1) is kept.
                if (dotIndex != -1 && dotIndex > 1) {
                    if (s.startsWith("0")) {// not allow to start with 0.
                        editText.setText(s.substring(0, 1))
                        return
                    }
                }

            }
        }
    }

    private fun getWithdrawOptions() {
        viewModel.getWithdrawOptions().observe(
            this, newObserver(
                onSuccess = { options ->
                    setHintAndMinWithdraw(options.first { it.isDefault == true })
                    binding.withdrawProvidersRecycler.layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    binding.withdrawProvidersRecycler.adapter =
                        WithdrawProviderAdapter(
                            options.toMutableList(),
                            ProviderSelectListener(this@WithdrawFragment)
                        )
                }
            )
        )
    }

    /**
     * Receives provider taps from WithdrawProviderAdapter and updates the fragment's fields
     * through its binding.
     */
    class ProviderSelectListener(private val fragment: WithdrawFragment) :
        WithdrawProviderSelectedListener {
        override fun onProviderSelected(option: WithdrawOption) {
            // Both fields are cleared because the hint and minimum change with the provider.
            fragment.binding.emailEditText.text?.clear()
            fragment.binding.amountEditText.text?.clear()
            fragment.setHintAndMinWithdraw(option)
            if (option.showsAdditionalCharges) {
                fragment.binding.paypalAdditionalChargesTextView.visibility = View.VISIBLE
            } else {
                fragment.binding.paypalAdditionalChargesTextView.visibility = View.GONE
            }
            // Rebinds every provider item after the selection changes.
            fragment.binding.withdrawProvidersRecycler.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets the option that handleWithdraw and requestMoneyWithdraw read, and shows its minimum
     * with the currency, which is empty when there is no user.
     */
    fun setHintAndMinWithdraw(item: WithdrawOption) {
        this.selectedWithdrawOption = item
        binding.minimumWithdrawAmount.text = String.format(
            getString(R.string.the_minimum_withdraw_amount_is_s),
            item.minAmount,
            UserSessionManager.user?.currency.orEmpty()
        )
        binding.emailEditText.hint = item.hint
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): WithdrawFragmentBinding {
        return WithdrawFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Checks run in this order and the first failure returns: email present, amount present, email
     * format, numeric amount, positive amount, provider minimum, balance.
     */
    private fun handleWithdraw(balance: String?, view: View) {
        var amount = binding.amountEditText.text.toString()
        val email = binding.emailEditText.text.toString().trim()

        // Only the field loses the trailing dot; the local amount keeps it, but "12." still parses
        // as 12.0 below, and requestMoneyWithdraw later reads the trimmed field.
        if (amount.endsWith(".")) {
            binding.amountEditText.setText(amount.substring(0, amount.length - 1))
        }

        // A field with an error already set counts as invalid even when it is not blank.
        if (email.isBlank() || binding.emailEditText.error != null) {
            CoinAnimator.shakeView(binding.emailEditText)
            return
        }

        if (amount.isBlank() || binding.amountEditText.error != null) {
            CoinAnimator.shakeView(binding.amountEditText)
            return
        }

        // The email format is checked only for options that require an email; other options accept
        // any non-blank text.
        if (selectedWithdrawOption?.requiresEmail == true && !EmailValidator.isValid(email)) {
            showNeutralAlertDialog(getString(R.string.invalid_email))
            return
        }

        // Catches input such as "." that passes the blank check but is not a number.
        if (amount.toDoubleOrNull() == null) {
            CoinAnimator.shakeView(binding.amountEditText)
            return
        }

        if (amount.toDouble() <= 0) {
            showNeutralAlertDialog(
                getString(R.string.wrong_amount),
                getString(R.string.Back),
                cancelable = false,
                onButtonClick = {}
            )
            return
        }

        val selectedWithdrawOption = this.selectedWithdrawOption
        // For example, with a minimum of 5 an amount of 4.5 shows the minimum dialog and stops.
        if (selectedWithdrawOption != null && selectedWithdrawOption.minAmount != null) {
            val minAmount = selectedWithdrawOption.minAmount?.toDouble() ?: 0.0
            if (amount.toDouble() < minAmount) {
                showNeutralAlertDialog(
                    String.format(
                        getString(R.string.the_minimum_withdraw_amount_is_s),
                        selectedWithdrawOption.minAmount,
                        UserSessionManager.user?.currency.orEmpty()
                    ),
                    getString(R.string.okay)
                )
                return
            }
        }

        // A null balance counts as 0, so any positive amount fails here.
        if (amount.toDouble() > (balance?.toDouble() ?: 0.0)) {
            showNeutralAlertDialog(
                getString(R.string.not_enough_money),
                getString(R.string.Back),
                cancelable = false,
                onButtonClick = {}
            )
            return
        }

        view.hideKeyboard()
        // amount is reused to hold the confirmation text; the request runs only from the dialog's
        // button.
        amount = String.format(
            resources.getString(R.string.finalized_withdraw_email),
            UserSessionManager.user?.currency,
            amount,
            email
        )
        showNeutralAlertDialog(
            amount,
            getString(R.string.Yes),
            true,
            cancelable = false,
            onButtonClick = { requestMoneyWithdraw() }
        )
    }

    /**
     * Runs again on each history result and replaces the adapter; a null list leaves the recycler
     * with no adapter.
     */
    private fun initWithdrawsAdapter() {
        binding.myTransactionsTextView.visibility = View.VISIBLE
        binding.myTransactionsRecyclerView.visibility = View.VISIBLE
        binding.myTransactionsRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.myTransactionsRecyclerView.adapter =
            withdrawsList?.let { list ->
                MyTransactionsAdapter(list, this).also { myTransactionsAdapter = it }
            }
    }

    private fun getMyWithdrawHistory() {
        // Called at start and on each status update, and each call adds a new observation.
        viewModel.getMyWithdrawHistory().observe(
            this, newObserver(
                onSuccess = { requestWithdraws: List<Withdrawal> ->
                    this.withdrawsList = requestWithdraws.toMutableList()
                    initWithdrawsAdapter()
                }
            )
        )
    }

    override fun onDetailsClicked(requestMoneyWithdrawEntity: Withdrawal) {
        // The view model carries the chosen withdrawal to the details screen.
        viewModel.selectedTransaction = requestMoneyWithdrawEntity
        fragmentNavigator?.showTransactionDetails(R.id.requestMoneyWithdrawFragment, true)
    }

    private fun requestMoneyWithdraw() {
        // BigDecimal("12.34") times 100 gives 1234; toInt drops any further fraction, so 12.345
        // would give 1234.
        val amount = BigDecimal(binding.amountEditText.text.toString())
        // the amount is sent in cents
        val amountCents =
            amount.multiply(BigDecimal.valueOf(100)).toInt().toString()
        // No request is sent when no option is selected or it has no providerId.
        selectedWithdrawOption?.providerId?.let {
            viewModel.requestMoneyWithdraw(
                it.toInt(),
                binding.emailEditText.text.toString(),
                amountCents
            ).observe(
                this,
                newObserver(
                    onSuccess = { response -> onWithdraw(response) }
                )
            )
        }
    }

    private fun onWithdraw(response: ExchangeResult) {
        val requestWithdrawEntity = response.withdrawal
        // A null list means no adapter exists yet, so one is created around the new entry instead
        // of appending.
        if (withdrawsList == null) {
            withdrawsList = mutableListOf(requestWithdrawEntity)
            initWithdrawsAdapter()
        } else {
            myTransactionsAdapter?.addNewTransaction(requestWithdrawEntity)
        }
        showNeutralAlertDialog(
            getString(R.string.successful_withdraw),
            getString(R.string.great),
            cancelable = false,
            onButtonClick = {
                if (isAdded && RatingPrompter.shouldShowPrompt()) {
                    // The rating prompt is offered only after the success dialog is dismissed and
                    // while the fragment is still attached.
                    DialogHelper.showConfirmCancelDialog(activity)
                }
            }
        )
    }

    override fun onEarnedCoins(coins: Long) {
        super.onEarnedCoins(coins)
    }

}
