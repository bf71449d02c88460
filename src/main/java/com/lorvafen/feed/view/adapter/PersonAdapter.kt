/*
 * Supplies a RecyclerView with Person rows, each shown by a PersonViewHolder. The two flags and
 * the listener given to the adapter are passed unchanged to every holder it creates. updateList
 * swaps in a new list and redraws all rows.
 */
package com.lorvafen.feed.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.PersonViewHolderBinding
import unnamed.UserActionListener
import unnamed.Person

class PersonAdapter(private val isForUsersLikes: Boolean,
                    private val isUserOwner: Boolean,
                    private var personList: List<Person>,
                    private val onReceivedLikeListener: UserActionListener) : RecyclerView.Adapter<BaseViewHolder<in Person>>() {
    override fun getItemCount(): Int {
        return personList.size
    }

    fun updateList(personList: List<Person>) {
        this.personList = personList
        // notifyDataSetChanged rebinds every visible row, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<in Person>,
        position: Int
    ) {
        holder.bind(personList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Person> {
        // One layout is used whatever the viewType is; the cast assumes person_view_holder
        // generates PersonViewHolderBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.person_view_holder,
            parent,
            false
        ) as PersonViewHolderBinding
        return PersonViewHolder(binding, onReceivedLikeListener, isUserOwner, isForUsersLikes)
    }
}
