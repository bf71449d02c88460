/*
 * Shows a fixed list of UserReferral items, one user_referral_cell row each, and reports row taps
 * through UserReferralsListener. The adapter inflates the data-bound cell and gives each holder
 * the list item for its position. The holder binds the user into the layout, loads the photo with
 * Glide and forwards the user id when the row is tapped.
 */
package com.lorvafen.invitefriend.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.UserReferralCellBinding
import unnamed.UserReferral
import unnamed.UserReferralsListener
import unnamed.bindClick

class UserReferralsAdapter
    (private val users: List<UserReferral>, private val userReferralsListener: UserReferralsListener) : RecyclerView.Adapter<BaseViewHolder<in UserReferral>>() {

    //region Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<in UserReferral> {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        // Inflated through DataBindingUtil as a generic ViewDataBinding and then cast, which
        // depends on user_referral_cell generating UserReferralCellBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater,
                R.layout.user_referral_cell, parent, false) as UserReferralCellBinding
        return UserReferralViewHolder(binding, userReferralsListener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in UserReferral>, position: Int) {
        holder.bind(users.get(position), position)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    //endregion
    //region BaseViewHolder
    class UserReferralViewHolder
    (private val binding: UserReferralCellBinding, private val userReferralsListener: UserReferralsListener) : BaseViewHolder<UserReferral>(binding) {
        //region Methods
        override fun bind(data: UserReferral, position: Int) {
            //region Avatar
            binding.setUser(data)
            // Glide is called only when the item view yields a context; the placeholder drawable
            // shows until the photo is loaded.
            val context: Context? = itemView.getContext()
            if (context != null) {
                Glide
                        .with(context)
                        .load(data.photoUrl)
                        .placeholder(R.drawable.givvy_pp_placeholdder)
                        .into(binding.ownerPhoto)
            }

            //endregion
            //region Clicks
            binding.getRoot().bindClick {
                val userId = data.userId
                // Rows whose referral has a null or empty userId ignore taps, so onUserTapped only
                // ever receives a non-empty id.
                if (userId.isNullOrEmpty()) {
                    return@bindClick
                }
                userReferralsListener.onUserTapped(userId)
            }

            //endregion
        } //endregion
    }
}
