package com.lorvafen.chat.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.view.adapter.AllChatsAdapter
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.AllChatRequestsFragmentBinding
import com.lorvafen.shared.view.MainActivity
import unnamed.ChatListener
import unnamed.ActionResult
import unnamed.AllChatsListener
import unnamed.ChatHeader
import unnamed.ChatItem
import unnamed.LocalStore
import unnamed.Config
import unnamed.SocketMessageResponse
import unnamed.User
import unnamed.UserSessionManager
import unnamed.currentChat

/**
 * Shows the list of chat requests under a header, loads them page by page through ChatViewModel,
 * and keeps rows current from socket, notification and read-state callbacks while its view exists.
 */
class AllChatRequestsFragment : BaseViewModelFragment<ChatViewModel, AllChatRequestsFragmentBinding>(),
        AllChatsListener, ChatListener, UserSessionManager.Observer {

    override fun getViewModelClass() = ChatViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): AllChatRequestsFragmentBinding = AllChatRequestsFragmentBinding.inflate(inflater, container, false)

    /**
     * Contains a header item followed by the loaded chats
     */
    private var chatRequestsList = mutableListOf<ChatItem>()

    companion object {
        // Takes no arguments; every instance starts with an empty list, so its first load fetches
        // from offset 0.
        fun newInstance(): AllChatRequestsFragment = AllChatRequestsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both registrations are undone in onDestroyView, so these callbacks reach this fragment
        // only while its view and binding exist.
        LocalStore.addListener(this)
        UserSessionManager.addObserver(this)

        // The cast assumes this fragment is hosted by MainActivity; any other host makes it throw.
        binding.givvyToolbar.setEventsListener(activity as MainActivity)
        binding.givvyToolbar.setAsLikesView(true)

        // On this first call the list is empty, so the request starts at offset 0 and the result
        // builds the header and adapter.
        getAllChatRequests()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalStore.removeListener(this)
        UserSessionManager.removeObserver(this)
    }

    /**
     * Requests one page, and its observer either sets up the recycler view on the first result or
     * appends later pages to it.
     */
    private fun getAllChatRequests() {
        // The number of loaded chats is the paging offset. After the first load the list also
        // holds the header item, which is not counted.
        viewModel.getAllChatRequests(if (chatRequestsList.isEmpty()) 0 else chatRequestsList.size - 1)
            .observe(
                this,
                newObserver<List<ChatObject>>(
                    { chats ->
                        if (chatRequestsList.isEmpty()) {
                            // The header text comes from string resources, not from the loaded
                            // data.
                            val chatRequests = getString(R.string.chats)

                            // The header is added even when the first page is empty, so zero chats
                            // leaves a size of 1 and the next offset is still 0.
                            chatRequestsList.add(ChatHeader(chatRequests))
                            chatRequestsList.addAll(chats)
                            binding.chatsRecyclerView.apply {
                                layoutManager = LinearLayoutManager(this@AllChatRequestsFragment.context)
                                // The adapter is given the same list object that this fragment
                                // counts for the paging offset.
                                adapter = AllChatsAdapter(chatRequestsList, this@AllChatRequestsFragment)
                            }
                        } else if (chats.isNotEmpty()) {
                            // Both the offset list and the adapter receive the new page. With a
                            // header and 20 loaded chats the list holds 21 items, so the next
                            // request uses offset 20. An empty page changes nothing.
                            chatRequestsList.addAll(chats)
                            (binding.chatsRecyclerView.adapter as AllChatsAdapter).addToList(chats)
                        }
                    }
                )
            )
    }

    // region Interface implementations

    override fun onEarnedCoins(coins: Long) {
        // This and the other overrides that only call super add no behaviour of their own.
        super.onEarnedCoins(coins)
    }

    override fun onCompleteSiteOffer() {
        super.onCompleteSiteOffer()
    }

    override fun onBalanceUpdated(
        currency: String?,
    ) {
        super.onBalanceUpdated(currency)
    }

    override fun onChange(user: User?) {
        super.onChange(user)
        // A null user shows 0 coins and 0 likes.
        binding.givvyToolbar.setCoinsCount((user?.credits ?: 0L).toString())
        binding.givvyToolbar.setLikesCount(user?.likesLeft ?: 0)
    }

    override fun closeChat() {
        super.closeChat()
    }

    override fun onConfigChanged(config: Config?) {
        super.onConfigChanged(config)
    }

    override fun onChatSelected(chat: ChatObject) {
        // Clearing the list means a later load starts again at offset 0, with a fresh header and
        // adapter.
        chatRequestsList.clear()
        // The selected chat is stored on the business module before navigation is requested.
        viewModel.businessModule.currentChat = chat
        // If fragmentNavigator is null, no navigation happens.
        fragmentNavigator?.showChat(R.id.chatFragment, true)
    }

    /**
     * The timer result is observed with no error dialog or loading indicator, and its value is not
     * used.
     */
    override fun onStartChatTimer() {
        viewModel.startTimer()
            .observe(
                this,
                newObserver<ActionResult>(
                    showErrorDialog = false,
                    showLoading = false
                )
            )
    }

    override fun onStopChatTimer() {
        viewModel.endTimer()
            .observe(
                this,
                newObserver<ActionResult>(
                    showErrorDialog = false,
                    showLoading = false
                )
            )
    }

    override fun onChatTabOpened() {
        super.onChatTabOpened()
    }

    override fun onExitChatFlow() {
        super.onExitChatFlow()
    }

    override fun onAcceptRequest(chatObject: ChatObject) {
        // A request without a chatId is left in the list.
        chatObject.chatId?.let {
            (binding.chatsRecyclerView.adapter as AllChatsAdapter).removeChat(it)
        }
    }

    /**
     * This removes the row only from the adapter, so chatRequestsList keeps its size. The adapter
     * is cast directly here, while the socket and read-state callbacks below use a safe cast and
     * do nothing until the first page has set an adapter.
     */
    override fun onDeclineRequest(chatId: String) {
        (binding.chatsRecyclerView.adapter as AllChatsAdapter).removeChat(chatId)
    }

    override fun onSeeAllRequests() {
        // do nothing
    }

    /**
     * Callback produced from the socket listener when the socket receives a new message
     */
    override fun onNewMessageFromSocket(messageResponseFromSocket: SocketMessageResponse) {
        (binding.chatsRecyclerView.adapter as? AllChatsAdapter)?.updateChat(messageResponseFromSocket.chatObject)
    }

    /**
     * Callback produced when the user sends a new message to the chat
     */
    override fun onNewMessageSent(chatObject: ChatObject) {
        // Not needed for this fragment
    }

    /**
     * Callback produced when a chat notification is received
     */
    override fun onChatNotificationReceived(
        chatObject: ChatObject,
        chatMessage: ChatMessage,
    ) {
        (binding.chatsRecyclerView.adapter as? AllChatsAdapter)?.updateChat(chatObject)
    }

    /**
     * Callback produced when a chat is marked as read.
     * This callback is produced to update the UI accordingly
     */
    override fun onChatMarkedAsRead(chatId: String) {
        (binding.chatsRecyclerView.adapter as? AllChatsAdapter)?.markChatAsRead(chatId)
    }

    override fun onLorvaFenChatEnded() {
        super.onLorvaFenChatEnded()
    }
    // endregion
}
