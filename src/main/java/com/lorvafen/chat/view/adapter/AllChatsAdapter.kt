/*
 * Backs a RecyclerView whose rows (a request summary row, headers, chat rows and spacers) live in
 * one mutable list that the adapter edits in place. Each mutator changes allChatsList and then
 * sends the matching RecyclerView notification, so the data and the on-screen rows stay in step.
 * updateChat is the entry point for a changed chat: unapproved chats go to the FirstChatRequest
 * row at index 0, and approved ones pass through handleChatState, which moves or inserts them at
 * the top of the chat rows.
 */
package com.lorvafen.chat.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.databinding.ChatHeaderViewHolderBinding
import com.lorvafen.databinding.ChatRequestsHeaderHolderBinding
import com.lorvafen.databinding.ChatViewCellBinding
import com.lorvafen.databinding.EmptySpaceViewBinding
import unnamed.AllChatsListener
import unnamed.ChatHeader
import unnamed.ChatItem
import unnamed.FirstChatRequest

/**
 * Rows mix several ChatItem kinds; getItemViewType maps each kind to the holder built in
 * onCreateViewHolder.
 */
class AllChatsAdapter(private var allChatsList: MutableList<ChatItem>, private val onAllChatsListener: AllChatsListener) : RecyclerView.Adapter<BaseViewHolder<in ChatItem>>() {

    override fun getItemCount(): Int {
        return allChatsList.size
    }

    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches the row itself;
     * the numbers 0 to 3 must agree with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ChatItem> {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ChatRequestsHeaderHolderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_requests_header_holder,
                    parent,
                    false
                )
                 FirstChatRequestViewHolder(binding, onAllChatsListener)
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ChatHeaderViewHolderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_header_view_holder,
                    parent,
                    false
                )
                 ChatHeaderHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ChatViewCellBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.chat_view_cell,
                    parent,
                    false
                )
                 ChatViewHolder(binding, onAllChatsListener)
            }
            else -> {
                val binding = DataBindingUtil.inflate<EmptySpaceViewBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.empty_space_view,
                    parent,
                    false
                )
                 EmptyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in ChatItem>, position: Int) {
        holder.bind(allChatsList[position], position)
    }


    /**
     * Keeps at most one FirstChatRequest row, at index 0: an existing one is replaced in place,
     * otherwise the new row is inserted ahead of everything and every other row shifts down by
     * one.
     */
    fun updateFirstChatRequest(firstChatRequest: ChatItem) {
        if (allChatsList.isNotEmpty() && allChatsList[0] is FirstChatRequest) {
            allChatsList[0] = firstChatRequest
            notifyItemChanged(0)
        } else {
            allChatsList.add(0, firstChatRequest)
            notifyItemInserted(0) // Notify only for the first item
        }
    }

    /**
     * Returns a new list of chat rows only, leaving out the request row, headers and spacers.
     */
    fun getChats(): List<ChatObject> {
        return allChatsList.filterIsInstance<ChatObject>()
    }

    /**
     * Only chat rows can match; an unknown chatId leaves the list unchanged and sends no
     * notification.
     */
    fun removeChat(chatId: String) {
        val index = allChatsList.indexOfFirst {
            (it as? ChatObject)?.chatId == chatId
        }
        if (index != -1) {
            allChatsList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

     fun markChatAsRead(chatId: String) {
        val index = allChatsList.indexOfFirst {
            (it as? ChatObject)?.chatId == chatId
        }

        if (index != -1) {
            // The index came from a ChatObject match, so this cast succeeds; rebinding the row
            // makes the cleared hasNewMessages flag visible.
            val chat = allChatsList[index] as? ChatObject
            chat?.hasNewMessages = false
            notifyItemChanged(index)
        }
    }

    /**
     * An item is skipped if an equal item is already listed, and a ChatObject is also skipped if a
     * chat row with the same non-null chatId exists. Duplicates within addedChatsList are caught
     * too, because each accepted item is appended at once.
     */
    fun addToList(addedChatsList: List<ChatItem>) {
        addedChatsList.forEach { item ->
            if (!allChatsList.contains(item)) { // Check if item is already in list
                if (item is ChatObject) {
                    val index = allChatsList.indexOfFirst {
                        item.chatId != null && (it as? ChatObject)?.chatId == item.chatId
                    }
                    if (index == -1) {
                        allChatsList.add(item)
                        notifyItemInserted(allChatsList.size - 1) // Notify only for the newly added item
                    }
                } else {
                    allChatsList.add(item)
                    notifyItemInserted(allChatsList.size - 1) // Notify only for the newly added item
                }
            }
        }
    }

    /**
     * Only chat rows are dropped, so headers, the request row and spacers remain; the removed
     * positions can be scattered, so the whole set is refreshed.
     */
    fun removeAllChats() {
        allChatsList.removeAll { it is ChatObject }
        notifyDataSetChanged()
    }


    fun getChatsOffset(): Int {
        return allChatsList.count { it is ChatObject }
    }

    override fun getItemViewType(position: Int): Int {
        return when (allChatsList[position]) {
            is FirstChatRequest -> 0
            is ChatHeader -> 1
            is ChatObject -> 2
            else -> 3
        }
    }

    /**
     * requestCollectionIndex is the row holding a chat with the same non-null chatId, and
     * chatCollectionIndex is the first chat row of any id. Example: rows [request, header, A, B,
     * C] and an update for C give 4 and 2, so C moves from 4 to 2, giving [request, header, C, A,
     * B].
     */
    fun handleChatState(chatObject: ChatObject) {
        val requestCollectionIndex = allChatsList.indexOfFirst {
            chatObject.chatId != null && (it as? ChatObject)?.chatId == chatObject.chatId
        }
        val chatCollectionIndex = allChatsList.indexOfFirst { it is ChatObject }

        when {
            // Case 1: Chat is in the request collection
            requestCollectionIndex != -1 -> {
                when {
                    // Case 1.1: Chat collection has items
                    chatCollectionIndex != -1 -> {
                        // The chat already heads the chat rows, so it is replaced in place.
                        // Otherwise requestCollectionIndex is the larger index, and removing it
                        // first leaves the insert position unchanged.
                        if (requestCollectionIndex == chatCollectionIndex) {
                            allChatsList[requestCollectionIndex] = chatObject
                            notifyItemChanged(requestCollectionIndex)
                        }
                        else {
                            allChatsList.removeAt(requestCollectionIndex)
                        allChatsList.add(chatCollectionIndex, chatObject) // Add the chat first

                            notifyDataSetChanged()

                        }
                    }

                    // Case 1.2: Chat collection is empty
                    else -> {
                        allChatsList[requestCollectionIndex] = chatObject
                        notifyItemChanged(requestCollectionIndex)
                    }
                }
            }

            // Case 2: Chat is not in the request collection
            else -> {
                // If chat collection has items, add the new chat
                if (chatCollectionIndex != -1) {
                    // The chat is inserted above all chat rows; when there are no chat rows, the
                    // chat is not added and no notification is sent.
                    allChatsList.add(chatCollectionIndex, chatObject)
                    notifyItemInserted(chatCollectionIndex)
                }
            }

        }
    }

    fun acceptChatRequest(chatObject: ChatObject) {
        // Moves the chat into the chats list once it is approved
        handleChatState(chatObject)
    }

    /**
     * An update to the chat shown in the request row keeps its chatRequestCount. Any other chat
     * whose isApproved is false or null replaces the request row with a count of 1.
     */
    fun updateChat(chatObject: ChatObject) {
        // if the firstChatRequest is updated, only update it
        if (allChatsList.isNotEmpty() && allChatsList[0] is FirstChatRequest) {
            val firstChat = allChatsList[0] as FirstChatRequest
            if(firstChat.chat.chatId == chatObject.chatId) {
                val firstChatObj = FirstChatRequest(firstChat.chatRequestCount, chatObject)
                updateFirstChatRequest(firstChatObj)
                return;
            }
        }
        if(chatObject.isApproved != true){
            val firstChatObj = FirstChatRequest(1, chatObject)
            updateFirstChatRequest(firstChatObj)
        }
        else{
            acceptChatRequest(chatObject)
        }
    }
}
