/*
 * Adapter for a list of chat participants. Each row is a ChatPersonViewHolder inflated from
 * chat_person_view_holder, and every row shares one ChatPersonListener. updateList swaps the
 * backing list and redraws all rows without computing a diff.
 */
package com.lorvafen.chat.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.ChatPersonViewHolderBinding
import unnamed.ChatParticipant
import unnamed.ChatPersonListener

class ChatPersonAdapter(
    private var chatPersonList: MutableList<ChatParticipant>,
    private val onChatPersonListener: ChatPersonListener
) : RecyclerView.Adapter<BaseViewHolder<ChatParticipant>>() {

    override fun getItemCount(): Int = chatPersonList.size

    /**
     * Keeps the passed list object itself, so it becomes the list this adapter reads from.
     */
    fun updateList(personList: MutableList<ChatParticipant>) {
        chatPersonList = personList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ChatParticipant>, position: Int) {
        holder.bind(chatPersonList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ChatParticipant> {
        val binding = DataBindingUtil.inflate<ChatPersonViewHolderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.chat_person_view_holder,
            parent,
            false
        )
        return ChatPersonViewHolder(binding, onChatPersonListener)
    }
}
