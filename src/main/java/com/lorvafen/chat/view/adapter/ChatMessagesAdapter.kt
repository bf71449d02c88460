/*
 * Keeps the chat's message list for a RecyclerView and applies appends, prepends of older history,
 * full replacement and in-place updates, each followed by the matching adapter notify call. A sent
 * message can arrive first as a local copy with only a tempId and later as the server copy
 * carrying a messageId. addSentMessage matches the two by tempId, so the existing row is updated
 * instead of a second row being added. After a change, callbacks receive a size or a position, for
 * example so the caller can scroll. Each row is a ChatMessageViewHolder inflated from
 * chat_message_cell.
 */
package com.lorvafen.chat.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.BR
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.databinding.ChatMessageCellBinding
import unnamed.ChatMessageListener

class ChatMessagesAdapter(
    private var messagesList: MutableList<ChatMessage>,
    private val onChatMessageListener: ChatMessageListener
) : RecyclerView.Adapter<BaseViewHolder<ChatMessage>>() {

    /**
     * Appends msg only when no equal item is already in the list, notifies the new last position,
     * then passes the new size to ok. For example, with 4 items the insert notifies position 4 and
     * ok receives 5. On a duplicate nothing changes and ok is not called.
     */
    private fun insertIntoList(msg: ChatMessage, ok: (Int) -> Unit) {
        if (!messagesList.contains(msg)) {
            messagesList.add(msg)
            notifyItemInserted(messagesList.size - 1)
            ok(messagesList.size)
        }
    }

    private fun isMessageAlreadyAdded(messageId: String?): Boolean {
        return messagesList.firstOrNull { it.messageId == messageId } != null
    }

    private fun isMessageAlreadyAddedByTempId(tempId: String?): Boolean {
        return messagesList.firstOrNull { it.tempId == tempId } != null
    }

    /**
     * Each older message not already present is inserted at position 0, so the input ends up
     * reversed at the top: given [a, b], the list then starts with b, a.
     */
    fun addOldMessages(previousMessagesList: MutableList<ChatMessage>) {
        previousMessagesList.forEach { msg ->
            if (!messagesList.contains(msg)) {
                messagesList.add(0, msg)
                notifyItemInserted(0)
            }
        }
    }

    fun addSentMessage(
        chatMessage: ChatMessage,
        successBlock: (Int) -> Unit = {}
    ) {
        val messageId = chatMessage.messageId
        val tempId = chatMessage.tempId
        // Picks one of three cases by which ids are set: tempId only, both ids, or no tempId.
        if (tempId != null && messageId == null) {
            // when it's just applied the temp version
            insertIntoList(chatMessage, successBlock)
        } else if (tempId != null && messageId != null) {
            // when the information comes from the temp to server version
            val fromTempMessage = getChatMessageByTempId(tempId)
            // Inserts only when no row has this tempId yet. If the local row exists, it stays in
            // place, is updated below, and successBlock is not called.
            if (!isMessageAlreadyAddedByTempId(tempId)) {
                insertIntoList(chatMessage, successBlock)
            }
            // Only a local row that has no messageId yet is promoted. A row that already carries a
            // server id is left as it is.
            if (fromTempMessage != null && fromTempMessage.messageId == null && chatMessage.messageId != null) {
                fromTempMessage.apply {
                    isSentSuccessfully = true
                    this.messageId = chatMessage.messageId!!
                    // Refreshes that row's bound views through data binding, without an adapter
                    // notify call.
                    notifyPropertyChanged(BR.sentImageRes)
                }
            }
        } else {
            // when only the server version has arrived
            if (messageId != null && isMessageAlreadyAdded(messageId)) {
                // do nothing
            } else {
                // Also reached when neither id is set; insertIntoList still skips an item equal to
                // one already listed.
                insertIntoList(chatMessage, successBlock)
            }
        }
    }

    fun getChatMessageByTempId(tempId: String): ChatMessage? {
        return messagesList.firstOrNull { it.tempId == tempId }
    }

    override fun getItemCount(): Int = messagesList.size

    fun getMessagesSize(): Int = messagesList.size

    /**
     * Targets the last index of the current list.
     */
    fun scrollToBottom(recyclerView: RecyclerView, smoothScroll: Boolean) {
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(messagesList.size - 1)
        } else {
            recyclerView.scrollToPosition(messagesList.size - 1)
        }
    }

    /**
     * Keeps the caller's list object itself, not a copy, and redraws every row.
     */
    fun updateList(messagesList: MutableList<ChatMessage>) {
        this.messagesList = messagesList
        notifyDataSetChanged()
    }


    /**
     * Finds the row by messageId, replaces it and notifies that position, then passes the
     * one-based position to onUpdated. For example, index 2 gives 3. If no row matches, nothing
     * happens.
     */
    fun updateMessage(chatMessage: ChatMessage, onUpdated: (Int) -> Unit) {
        val index = messagesList.indexOfFirst { it.messageId == chatMessage.messageId }

        if (index != -1) {
            messagesList[index] = chatMessage
            notifyItemChanged(index)

            if (index + 1 <= messagesList.size) {
                onUpdated(index + 1)
            }
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder<ChatMessage>, position: Int) {
        holder.bind(messagesList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ChatMessage> {
        val binding = DataBindingUtil.inflate<ChatMessageCellBinding>(
            LayoutInflater.from(parent.context),
            R.layout.chat_message_cell,
            parent,
            false
        )
        return ChatMessageViewHolder(binding, onChatMessageListener)
    }
}
