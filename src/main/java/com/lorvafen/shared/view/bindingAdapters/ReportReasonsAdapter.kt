/*
 * Lists report reasons as buttons in a RecyclerView and passes a tapped reason to a Callback. Each
 * row shows the reason's label, with blue or plain styling chosen from its selected flag. The list
 * is fixed once the adapter is built.
 */
package com.lorvafen.shared.view.bindingAdapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.ReportReasonCellBinding

import unnamed.Callback
import unnamed.ReportReason
import unnamed.bindClick

class ReportReasonsAdapter(
    private val reportReasonList: List<ReportReason>,
    private val reportReasonListener: Callback
) : RecyclerView.Adapter<BaseViewHolder<in ReportReason>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ReportReason> {

        val hbinding = DataBindingUtil.inflate<ReportReasonCellBinding>(
            LayoutInflater.from(parent.context),
            R.layout.report_reason_cell,
            parent,
            false
        )
        // One holder type serves every row, so viewType is not read.
        return LanguagesViewHolder(hbinding, reportReasonListener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in ReportReason>, position: Int) {
        // reportReasonList is indexed by position, and getItemCount keeps that position inside the
        // list.
        holder.bind(reportReasonList[position], position)
    }

    override fun getItemCount() = reportReasonList.size


    class LanguagesViewHolder(
        private val binding: ReportReasonCellBinding,
        val reportReasonListener: Callback
    ) : BaseViewHolder<ReportReason>(binding) {
        override fun bind(data: ReportReason, position: Int) {
            binding.reportReasonButton.text = data.label

            binding.reportReasonButton.bindClick {
                // The tap sets selected before onResult runs. The new styling appears only when
                // the row is bound again, and nothing here clears other reasons' flags.
                data.selected = true
                reportReasonListener.onResult(data)

            }

            // Both branches set background and text color, so a reused holder drops the previous
            // reason's look.
            if (data.selected) {
                binding.reportReasonButton.setBackgroundResource(R.drawable.ripple_round_blue_small_button)
                itemView.context?.resources?.getColor(android.R.color.white)?.also {
                    binding.reportReasonButton.setTextColor(it)
                }
            } else {
                binding.reportReasonButton.setBackgroundResource(R.drawable.ripple_card_background)
                itemView.context?.resources?.getColor(R.color.primary_blue)?.also {
                    binding.reportReasonButton.setTextColor(it)
                }
            }
        }
    }
}
