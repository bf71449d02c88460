/*
 * Shows notification types as buttons in a RecyclerView and reports taps to a
 * NotificationTypeListener. Every row uses one cell layout, and its holder sets the label, wires
 * the click and picks selected or unselected colors from the item's isSelected flag. The list is
 * fixed once the adapter is built, since nothing here replaces it.
 */
package com.lorvafen.shared.view.bindingAdapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.NotificationTypeCellBinding

import unnamed.NotificationTypeObject
import unnamed.NotificationTypeListener
import unnamed.bindClick

class NotificationTypesAdapter(
    private val types: List<NotificationTypeObject>,
    private val notificationTypesListener: NotificationTypeListener
) : RecyclerView.Adapter<BaseViewHolder<in NotificationTypeObject>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<NotificationTypeObject> {

        val hbinding = DataBindingUtil.inflate<NotificationTypeCellBinding>(
            LayoutInflater.from(parent.context),
            R.layout.notification_type_cell,
            parent,
            false
        )
        // One holder type serves every row, so viewType is not read.
        return LanguagesViewHolder(hbinding, notificationTypesListener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in NotificationTypeObject>, position: Int) {
        // types is indexed by position, and getItemCount keeps that position inside the list.
        holder.bind(types[position], position)
    }

    override fun getItemCount() = types.size


    class LanguagesViewHolder(
        private val binding: NotificationTypeCellBinding,
        val notificationTypesListener: NotificationTypeListener
    ) : BaseViewHolder<NotificationTypeObject>(binding) {
        override fun bind(data: NotificationTypeObject, position: Int) {
            binding.typeButton.text = data.name

            binding.typeButton.bindClick {
                // The tap sets isSelected before the listener runs, so the listener receives an
                // item already marked. The colors below change only when the row is bound again.
                data.isSelected = true
                notificationTypesListener.onTypeSelected(data)

            }

            // Both branches set background and text color, so a reused holder never keeps the look
            // of its previous item.
            if (data.isSelected) {
                binding.typeButton.setBackgroundResource(R.drawable.ripple_round_green_button)
                itemView.context?.resources?.getColor(android.R.color.white)?.also {
                    binding.typeButton.setTextColor(it)
                }
            } else {
                binding.typeButton.setBackgroundResource(R.drawable.ripple_card_background)
                itemView.context?.resources?.getColor(R.color.black_alpha40)?.also {
                    binding.typeButton.setTextColor(it)
                }
            }
        }
    }
}
