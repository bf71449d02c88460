/*
 * Lists the withdrawal providers a user can choose from, drawing the selected one with its own
 * background and tinting each row's selectedView with the provider's color. The adapter hands its
 * own list to every holder, so a click in one row can clear and set the selected flag on all
 * providers. The listener hears of the choice before the flags change, and rows show the new flags
 * only when they are next bound.
 */
package com.lorvafen.exchange.view.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import unnamed.UserSessionManager
import unnamed.WithdrawOption
import unnamed.WithdrawProviderSelectedListener
import unnamed.bindClick

class WithdrawProviderAdapter(
    private var withdrawProvidersList: MutableList<WithdrawOption>,
    private var onWithdrawProviderSelected: WithdrawProviderSelectedListener
) : RecyclerView.Adapter<BaseViewHolder<WithdrawOption>>() {

    override fun getItemCount(): Int {
        return withdrawProvidersList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<WithdrawOption>, position: Int) {
        holder.bind(withdrawProvidersList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<WithdrawOption> {
        return WithdrawProviderHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.withdraw_view, parent, false
            ), onWithdrawProviderSelected, withdrawProvidersList
        )
    }


    class WithdrawProviderHolder(
        private val binding: com.lorvafen.databinding.WithdrawViewBinding,
        private val onWithdrawProviderSelected: WithdrawProviderSelectedListener,
        private val withdrawProvidersList: MutableList<WithdrawOption>
    ) : BaseViewHolder<WithdrawOption>(binding) {
        override fun bind(data: WithdrawOption, position: Int) {
            binding.withdrawOption = data
            binding.rootView.bindClick {
                onWithdrawProviderSelected.onProviderSelected(data)
                // only the provider with the clicked id stays selected
                withdrawProvidersList.forEach {
                    it.selected = false
                }
                // Matching is by id, so every entry that shares the clicked id ends up selected.
                withdrawProvidersList.forEach {
                    if (it.id == data.id) {
                        it.selected = true
                    }
                }
            }

            // colorHex must be a string that Color.parseColor accepts, such as #RRGGBB; otherwise
            // it throws and the row fails to bind.
            binding.selectedView.background.setTint(Color.parseColor(data.colorHex))

            // Both backgrounds are reset on every bind because holders are reused; without this, a
            // recycled row could keep a previous provider's selected look.
            binding.rootView1.setBackgroundResource(data.backgroundRes)
            binding.rootView.setBackgroundResource(0)

            // A null selected counts as not selected.
            if (data.selected == true) {
                binding.rootView1.setBackgroundResource(0)
                binding.rootView.setBackgroundResource(data.selectedBackgroundRes)
            }

            // For example, minAmount 50 with the session user's currency EUR reads "50 EUR".
            binding.minWithdrawAmountTextView.text =
                data.minAmount.toString() + " " + UserSessionManager.getUser()?.currency

            binding.timePeriodTextView.text = data.timePeriod ?: "Instant"
        }


    }
}
