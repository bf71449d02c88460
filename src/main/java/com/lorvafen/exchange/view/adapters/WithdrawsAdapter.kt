/*
 * Shows a list of past withdrawals, binding each one's data to its cell and loading the user's
 * photo with Glide. New withdrawals go to the top through addNewWithdraw, which changes the list
 * the adapter was built with.
 */
package com.lorvafen.exchange.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import unnamed.Withdrawal

class WithdrawsAdapter(private var withdrawsList: MutableList<Withdrawal>) :
    RecyclerView.Adapter<BaseViewHolder<Withdrawal>>() {

    fun addNewWithdraw(newWithdraw: Withdrawal) {
        withdrawsList.add(0,newWithdraw)
        // Only position 0 is reported, so existing rows shift down instead of all being rebound.
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int {
        return withdrawsList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Withdrawal>, position: Int) {
        holder.bind(withdrawsList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Withdrawal> {
        return PastWithdrawViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.past_withdraw_cell, parent, false
            )
        )
    }

    class PastWithdrawViewHolder(
        private val binding: com.lorvafen.databinding.PastWithdrawCellBinding,
    ) : BaseViewHolder<Withdrawal>(binding) {

        override fun bind(data: Withdrawal, position: Int) {
            binding.withdraw = data
            itemView.context?.let {
                // Glide replaces any earlier load into the same ImageView, so a reused row does
                // not show the previous user's photo, and the placeholder shows until the image
                // arrives.
                Glide.with(it).load(data.userPhoto)
                    .placeholder(R.drawable.profile_pic_image_bg).into(binding.userPhotoImageView)
            }
        }
    }
}
