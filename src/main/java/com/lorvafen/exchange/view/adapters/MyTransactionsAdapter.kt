/*
 * Shows a user's withdrawal transactions, newest first, with a state icon, a details button and a
 * formatted date on each row. The adapter keeps the list it is given by reference, so
 * addNewTransaction changes the caller's list too and then redraws every row. Each MoneyViewHolder
 * gets the same listener. Both the whole row and its details button pass the bound Withdrawal to
 * onDetailsClicked.
 */
package com.lorvafen.exchange.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.MyTransactionListener
import unnamed.Withdrawal
import unnamed.bindClick

class MyTransactionsAdapter(
    private var moneyList: MutableList<Withdrawal>,
    private var myTransactionListener: MyTransactionListener
) : RecyclerView.Adapter<BaseViewHolder<Withdrawal>>() {

    fun addNewTransaction(withdraw : Withdrawal) {
        // Index 0 puts the new entry at the top, and notifyDataSetChanged rebinds all rows rather
        // than animating a single insert.
        moneyList.add(0, withdraw)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return moneyList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Withdrawal>, position: Int) {
        holder.bind(moneyList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Withdrawal> {
        return MoneyViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.my_transaction_cell, parent, false
            ), myTransactionListener
        )
    }


    class MoneyViewHolder(
        private val binding: com.lorvafen.databinding.MyTransactionCellBinding,
        private val myTransactionListener: MyTransactionListener
    ) : BaseViewHolder<Withdrawal>(binding) {
        override fun bind(data: Withdrawal, position: Int) {
            binding.withdraw = data
            // Only completed == true counts as finished, so null or false shows the pending icon.
            // successful is read only for finished rows: for example, completed true with
            // successful false gives the cancelled icon and the error button.
            if (data.completed != null && data.completed == true) {
                if (data.successful) {
                    binding.transactionStateImageView.setImageResource(R.drawable.my_transaction_completed_bg)
                    binding.detailsButton.setBackgroundResource(R.drawable.details_btn_bg07)
                } else {
                    binding.transactionStateImageView.setImageResource(R.drawable.my_transaction_cancelled_bg)
                    binding.detailsButton.setBackgroundResource(R.drawable.details_btn_error_bg)
                }
            } else {
                binding.transactionStateImageView.setImageResource(R.drawable.my_transaction_pending_bg)
                binding.detailsButton.setBackgroundResource(R.drawable.details_btn_bg07)
            }
            binding.detailsButton.bindClick {
                myTransactionListener.onDetailsClicked(data)
            }

            // Tapping anywhere on the row has the same effect as tapping the details button.
            binding.root.bindClick {
                myTransactionListener.onDetailsClicked(data)
            }

            try {
                // timestamp is read as milliseconds since the epoch and shown as day/month/year,
                // using the device's default locale and time zone.
                binding.dateTextView.text = SimpleDateFormat(
                    "dd/MM/yyyy", Locale.getDefault()
                ).format(Date(data.timestamp.toLong()))
            } catch (t: Throwable) {
                // the date is cleared when the timestamp can't be parsed
                binding.dateTextView.text = ""
            }
        }

    }
}
