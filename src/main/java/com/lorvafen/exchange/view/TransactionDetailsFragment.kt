/*
 * Shows the details of one withdrawal (date, status icon and colour, error text and a cancel
 * button) and keeps the toolbar's coin count in step with the current user. When the view is
 * created, the fragment takes the selected transaction from its view model and renders it through
 * setupWithdrawDetails. It renders it again whenever a cancel returns or a withdraw status update
 * triggers a fresh detailed fetch. It observes the user session only between onViewCreated and
 * onDestroyView.
 */
package com.lorvafen.exchange.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.TransactionDetailsFragmentBinding
import com.lorvafen.exchange.viewModel.ExchangeViewModel
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.shared.viewModel.SharedViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.UserSessionManager
import unnamed.Withdrawal
import unnamed.User
import unnamed.Config
import unnamed.bindClick

class TransactionDetailsFragment :   BaseViewModelFragment<ExchangeViewModel,TransactionDetailsFragmentBinding>(), UserSessionManager.Observer {

    override fun getViewModelClass() = ExchangeViewModel::class.java

    /**
     * Every view it touches is set in both branches, so calling it again on the same binding
     * replaces the earlier state completely.
     */
    fun setupWithdrawDetails(withdraw:Withdrawal){
        binding.withdraw = withdraw
        binding.currencyTextView.text = UserSessionManager.user?.currency + ":"

        try {
            // Date(Long) reads the timestamp as epoch milliseconds, and the day/month/year text
            // follows the device's default locale.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // A timestamp that fails toLong() throws, and the catch swallows it, so the date view
            // keeps whatever text it already had.
            val date = Date(withdraw.timestamp.toLong())
            val dateString = sdf.format(date)
            binding.dateOfWithdrawTextView.text = dateString
        }catch (ignored:Throwable){}

        // A missing completion flag is shown the same way as a completed withdraw
        if (withdraw.completed==null||withdraw.completed==true) {
            binding.withdrawStatusImageView.setImageResource(R.drawable.ic_withdrawdone)
            context?.resources?.getColor(R.color.green1)?.let {
                binding.withdrawStatusTextView.setTextColor(
                    it
                )
            }
        }else if(withdraw.pending){
            binding.withdrawStatusImageView.setImageResource(R.drawable.ic_transaction_pending)
            context?.resources?.getColor(R.color.green1)?.let {
                binding.withdrawStatusTextView.setTextColor(
                    it
                )
            }
        }
        else {
            binding.withdrawStatusImageView.setImageResource(R.drawable.ic_transaction_status_error)
            context?.resources?.getColor(R.color.red_status)?.let {
                binding.withdrawStatusTextView.setTextColor(
                    it
                )
            }
        }

        // Both visibilities are reset on each call, so an error shown earlier disappears once a
        // refreshed withdrawal has none.
        if(withdraw.error.isNullOrEmpty()){
            binding.errorFromPayPalTextView.visibility = View.GONE
            binding.errorDescriptionTextView.visibility = View.GONE
        }
        else {
            binding.errorFromPayPalTextView.visibility = View.VISIBLE
            binding.errorDescriptionTextView.visibility = View.VISIBLE
            binding.errorDescriptionTextView.text = withdraw.error
        }

        // Only a pending withdrawal can be cancelled; a processed one offers no cancel.
        binding.cancelButton.visibility = if (withdraw.pending && withdraw.completed != true) View.VISIBLE else View.GONE

    }


    override fun onBalanceUpdated(coins: String?) {
        super.onBalanceUpdated(coins)
    }

    override fun onChange(user: User?) {
        super.onChange(user)
        // A null user or null credits shows "0".
        binding.givvyToolbar.setCoinsCount((user?.credits?:0L).toString())
        binding.givvyToolbar.setBalance()

    }

    override fun onCompleteSiteOffer() {
        super.onCompleteSiteOffer()
    }

    override fun onConfigChanged(config: Config?) {
        super.onConfigChanged(config)
    }

    /**
     * Removing the observer before super stops session callbacks from reaching this fragment after
     * its view is gone; it pairs with addObserver in onViewCreated.
     */
    override fun onDestroyView() {
        UserSessionManager.removeObserver(this)
        super.onDestroyView()
    }

    override fun onEarnedCoins(coins: Long) {
        super.onEarnedCoins(coins)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        binding.givvyToolbar.setEventsListener((activity as MainActivity))
        binding.givvyToolbar.setAsLikesView(true)
        UserSessionManager.addObserver(this)
        // With no selected transaction nothing is rendered, the cancel button gets no handler and
        // no status updates are observed.
        viewModel.selectedTransaction?.let { withdraw->
            setupWithdrawDetails(withdraw)
            binding.cancelButton.bindClick {
                // The withdrawal returned by the cancel is rendered again, which hides the cancel
                // button unless it is still pending and not completed.
                viewModel.cancelUserPayment(withdraw.id).observe(viewLifecycleOwner, newObserver { cancelled -> setupWithdrawDetails(cancelled) })
            }
            // Reload the transaction details whenever a withdraw status update arrives
            ViewModelProviders.of(this).get(SharedViewModel::class.java).getWithdrawStatusUpdate().observe(viewLifecycleOwner, newObserver({
                // showLoading = false is passed for this background refresh, unlike the cancel
                // call, which uses the default.
                viewModel.getDetailedWithdrawHistory(withdraw.id).observe(viewLifecycleOwner, newObserver({ detailedWithdraw->
                    setupWithdrawDetails(detailedWithdraw)

                }, showLoading = false))
            }))

        }
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): TransactionDetailsFragmentBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return TransactionDetailsFragmentBinding.inflate(inflater,container,false)
    }

    companion object{
        /**
         * No arguments are passed; the transaction to show must already be set as
         * selectedTransaction on the view model.
         */
        fun newInstance() = TransactionDetailsFragment()
    }



}
