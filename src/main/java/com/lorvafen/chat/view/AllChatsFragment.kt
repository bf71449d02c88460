/*
 * Shows the chat list screen: a paged list of chats topped by the first pending chat request, plus
 * a debounced participant search that swaps that list for a results list. Typing goes through the
 * cached TextWatcher, which cancels any pending Timer and schedules a SearchDebounceTask; the task
 * calls onNewSearch, which moves to the UI thread, asks the view model for results and toggles
 * view visibility. Chat pages load through getChats, guarded by isLoadingChats and
 * isBottomOfTheChatReached, and a scroll listener asks for the next page at the bottom; the other
 * users' ids it collects feed later online-status refreshes. LocalStore callbacks, registered in
 * onViewCreated and removed in onDestroyView, push message and request changes into the adapter,
 * and a two-step tutorial overlay dims and re-enables parts of the screen.
 */
package com.lorvafen.chat.view

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.BR
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.model.entities.UserStatus
import com.lorvafen.chat.view.adapter.AllChatsAdapter
import com.lorvafen.chat.view.adapter.ChatMessagesAdapter
import com.lorvafen.chat.view.adapter.ChatPersonAdapter
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.AllChatsFragmentBinding
import java.util.Timer
import java.util.TimerTask
import unnamed.AllChatsListener
import unnamed.ChatHeader
import unnamed.ChatListener
import unnamed.ChatParticipant
import unnamed.ChatPersonListener
import unnamed.ChatItem
import unnamed.LocalStore
import unnamed.MainThreadRunner
import unnamed.SocketMessageResponse
import unnamed.UserSessionManager
import unnamed.bindClick
import unnamed.currentChat
import unnamed.hideKeyboard

class AllChatsFragment : BaseViewModelFragment<ChatViewModel, AllChatsFragmentBinding>(), AllChatsListener,
    ChatPersonListener, ChatListener {
    /**
     * Cached so that textWatcher() hands out one instance per fragment.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Latest text seen by afterTextChanged; onNewSearch reads it on the UI thread, and the result
     * observer compares against it to drop stale responses.
     */
    var searchPhrase = ""
    /**
     * Text for which a search was last scheduled or run; afterTextChanged compares new non-empty
     * text with it so the same phrase does not trigger another request.
     */
    var latestSearchPhraseResult = "latestSearchPhraseResult"
    var chatPersonAdapter: ChatPersonAdapter? = null
    var allChatsAdapter: AllChatsAdapter? = null
    /**
     * Set before the intro is shown, so one fragment instance opens the intro from onViewCreated
     * at most once.
     */
    var hasShownIntro = false
    /**
     * Set when a page comes back empty; getChats and the scroll listener then stop requesting
     * until onLorvaFenChatEnded or onViewCreated clears it.
     */
    private var isBottomOfTheChatReached = false
    /**
     * Blocks overlapping page requests, e.g. several scroll-state changes at the bottom while one
     * request is still in flight; cleared on both success and error.
     */
    private var isLoadingChats = false
    /**
     * Each scheduled search creates a new Timer; onTextChanged and onDestroyView cancel the
     * current one.
     */
    private var searchTimer: Timer? = null
    /**
     * Last chat passed to the adapter by updateChat, kept only to detect a repeat of the same chat
     * and text.
     */
    private var currentlyUpdatingChatObject: ChatObject? = null
    /**
     * Other users' ids gathered across all loaded pages; being a set, an id seen on several pages
     * is stored once, and every status request sends the whole set.
     */
    private val userIds = mutableSetOf<String>()

    /**
     * Runs on the Timer's background thread; onNewSearch itself posts the UI work to the main
     * thread.
     */
    private inner class SearchDebounceTask(private val shouldSearch: Boolean) : TimerTask(){
        override fun run() {
            if (shouldSearch) onNewSearch()
        }
    }
    /**
     * Set by both tutorial steps; while true, focusing the search field ends step 2.
     */
    private var tutorialIsOn = false

    /**
     * Synchronized on the fragment so the duplicate check and the assignment happen as one step.
     * Example: a socket message and a notification both carry chat "c1" with text "hi"; the second
     * call sees the same id and text and returns. Two null texts also count as equal.
     */
    @Synchronized private fun updateChat(chatObject: ChatObject){
        // Skip the update when the same chat already shows this text
        if ((currentlyUpdatingChatObject?.chatId?.equals(chatObject.chatId) == true) && currentlyUpdatingChatObject?.chatText.equals(chatObject.chatText)) return
        currentlyUpdatingChatObject = chatObject
        (binding.chatsRecyclerView.adapter as? AllChatsAdapter)?.updateChat(chatObject)
    }
    override fun onChatMarkedAsRead(chatId: String) {
        (binding.chatsRecyclerView.adapter as? AllChatsAdapter)?.markChatAsRead(chatId)
    }

    override fun onNewMessageSent(chatObject: ChatObject) {
        updateChat(chatObject)
    }

    /**
     * Reward messages never update the chat row; only ordinary messages do.
     */
    override fun onNewMessageFromSocket(messageResponseFromSocket: SocketMessageResponse) {
        if (!messageResponseFromSocket.chatMessage.isRewardMessage)
            updateChat(messageResponseFromSocket.chatObject)
    }

    override fun onChatNotificationReceived(chatObject: ChatObject, chatMessage: ChatMessage) {
       if (chatMessage.isRewardMessage.not()) updateChat(chatObject)
    }

    /**
     * Stores the selection in businessModule.currentChat before asking the navigator to show the
     * chat.
     */
    override fun onChatSelected(chat: ChatObject) {
        viewModel.businessModule.currentChat = chat
        fragmentNavigator?.showChat(2131362498, true)
    }

    /**
     * Builds a ChatObject from a search result: both id and _id take the participant's chatId, and
     * userIds pairs the selected user with the session user, each falling back to an empty string
     * when missing.
     */
    override fun onUserSelected(chatPerson: ChatParticipant) {
        viewModel.businessModule.currentChat = null
        val businessModule = viewModel.businessModule
        businessModule.currentChat =
            ChatObject(
                chatPhoto = chatPerson.photoUrl,
                chatName = chatPerson.username,
                chatText = chatPerson.lastMessage,
                chatDate = chatPerson.lastMessageTime,
                id = chatPerson.chatId,
                _id = chatPerson.chatId,
                userIds = listOf(chatPerson.userId ?: "", UserSessionManager.user?.id ?: ""),
                receiverUserId = chatPerson.userId,
                userStatus = UserStatus(chatPerson.userId ?: "", "", chatPerson.isOnline)
            )
        fragmentNavigator?.showChat(2131362498, true)
        // Clicking cancel runs the handler bound in searchEngineSetup, which empties the field and
        // so restores the chat list.
        binding.cancelSearchButton.performClick()
    }

    override fun onSeeAllRequests() {
        fragmentNavigator?.showAllChatRequests(2131362498, true)
    }

    /**
     * After a decline the first request is fetched again, without a loader, to replace the one
     * just handled.
     */
    override fun onDeclineRequest(chatId: String) {
        getFirstChatRequest(false)
    }

    /**
     * Refetches the next first request and also hands the accepted chat to the adapter.
     */
    override fun onAcceptRequest(chatObject: ChatObject) {
        getFirstChatRequest(false)
        (binding.chatsRecyclerView.adapter as? AllChatsAdapter)?.acceptChatRequest(chatObject)
    }

    /**
     * Called from the debounce task or directly for empty text; a non-blank phrase starts a
     * request, while a blank one (empty or only spaces) hides the search views and brings back the
     * chat list.
     */
    fun onNewSearch() {
        MainThreadRunner.runOnUiThread {
            if (!searchPhrase.isBlank()) {
                binding.cancelSearchButton.visibility = View.VISIBLE
                val requestedPhrase = searchPhrase.trim()
                // The trimmed phrase is captured before the request; e.g. a response for "an" that
                // arrives after the field reads "ann" fails the comparison below and is ignored.
                viewModel.getChatSearchResults(requestedPhrase).observe(this, newObserver(onSuccess = { chatPersonList ->
                    if (searchPhrase.trim() != requestedPhrase) return@newObserver
                    chatPersonAdapter?.updateList(chatPersonList.toMutableList())
                    if (chatPersonList.isEmpty()) {
                        // onNoResultsFound, called right after, sets the chat list to GONE again
                        // and shows the no-results image and text instead.
                        binding.chatsRecyclerView.visibility = View.VISIBLE
                        binding.chatPersonRecyclerView.visibility = View.GONE
                        onNoResultsFound()
                    }else{
                        // INVISIBLE keeps the chat list's layout space while the results list is
                        // shown over it.
                        binding.chatsRecyclerView.visibility = View.INVISIBLE
                        binding.chatPersonRecyclerView.visibility = View.VISIBLE
                        onResultsFound()
                    }
                    binding.searchAnimationLoaderView.visibility = View.GONE
                },onError = {
                    binding.searchAnimationLoaderView.visibility = View.GONE
                }, showLoading = false))
            } else {
                binding.searchEditText.hideKeyboard()
                binding.searchAnimationLoaderView.visibility = View.GONE
                binding.cancelSearchButton.visibility = View.INVISIBLE
                binding.chatPersonRecyclerView.visibility = View.GONE
                hideSearchViews()
                binding.chatsRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Loads the next page at the adapter's current offset; a page only arrives when neither the
     * end flag nor the loading flag is set.
     */
    private fun getChats(showLoader: Boolean = true) {
        // Once an empty page has arrived, no more pages are requested until onLorvaFenChatEnded
        // resets the flag.
        if (isBottomOfTheChatReached.not() && !isLoadingChats) {
            isLoadingChats = true
            // Offset comes from the adapter, or 0 before the adapter exists.
            viewModel.getChats(allChatsAdapter?.getChatsOffset() ?: 0).observe(this, newObserver(
                onSuccess = { chats ->
                    isLoadingChats = false
                    if (chats.isEmpty()) {
                        isBottomOfTheChatReached = true
                    } else {
                        setupChatViews()
                        allChatsAdapter?.addToList(chats)
                        binding.chatsRecyclerView.visibility = View.VISIBLE
                        // Records each chat's other user so status refreshes cover every loaded
                        // page.
                        chats.forEach {
                            it.otherUserUserId?.let { id ->
                                userIds.add(id)
                            }
                        }
                        // Asks for the status of every known id but applies results only to this
                        // page's chats; the two notifyPropertyChanged calls make data binding
                        // redraw the online icon and text.
                        viewModel.getUsersStatus(userIds.toMutableList()).observe(this, newObserver(onSuccess = { userStatuses ->
                            for (chat in chats) {
                                for (userStatus in userStatuses) {
                                    if (chat.otherUserUserId == userStatus.userId) {
                                        chat.updateUserStatus(userStatus)
                                        chat.notifyPropertyChanged(BR.onlineImageRes)
                                        chat.notifyPropertyChanged(BR.onlineText)
                                    }
                                }
                            }
                        }, showLoading = false))
                    }
                }, onError = {
                    isLoadingChats = false
                }, showLoading = showLoader))
        }
    }

    /**
     * Fetches the first pending chat request and gives it to the adapter, which shows it above the
     * chats.
     */
    private fun getFirstChatRequest(showLoader: Boolean = true) {
        viewModel.getFirstChatRequest().observe(this, newObserver(
            onSuccess = { chatRequest ->
                allChatsAdapter?.updateFirstChatRequest(chatRequest)
                binding.chatsRecyclerView.visibility = View.VISIBLE
            }, showLoading = showLoader))
    }

    private fun hideSearchViews() {
        binding.searchResultsImageView.visibility = View.GONE
        binding.searchResultsTextView.visibility = View.GONE
        binding.cancelSearchButton.visibility = View.INVISIBLE
    }

    private fun initChats() {
        // The scroll listener is attached before the first page is requested.
        setChatRecyclerListener()
        getChats()
    }

    private fun onNoResultsFound() {
        binding.apply {
            searchResultsImageView.setImageResource(R.drawable.ic_no_chats_found_icon)
            searchResultsTextView.text = getString(R.string.no_results_found)
            chatsRecyclerView.visibility = View.GONE
            noChatsTextView.visibility = View.GONE
            noChatsImageView.visibility = View.GONE
            searchResultsImageView.visibility = View.VISIBLE
            searchResultsTextView.visibility = View.VISIBLE
        }
    }

    private fun onResultsFound() {
        binding.apply {
            noChatsTextView.visibility = View.GONE
            noChatsImageView.visibility = View.GONE
            searchResultsImageView.visibility = View.GONE
            searchResultsTextView.visibility = View.GONE
        }
    }

    /**
     * Wires the results list, the text watcher, the focus handler for the tutorial and the cancel
     * button.
     */
    private fun searchEngineSetup() {
        chatPersonAdapter = ChatPersonAdapter(ArrayList(), this)
        binding.chatPersonRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.chatPersonRecyclerView.adapter = chatPersonAdapter
        binding.searchEditText.addTextChangedListener(textWatcher())
        binding.searchEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && tutorialIsOn) stopTutorialStep2()
        }
        // Setting empty text fires afterTextChanged with no text, which calls onNewSearch at once
        // and restores the chat list; clearing focus removes the cursor.
        binding.cancelSearchButton.bindClick {
            binding.searchEditText.setText("")
            binding.searchEditText.clearFocus()
        }
    }

    private fun setChatRecyclerListener() {
        binding.chatsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                recyclerView.layoutManager ?: return
                // canScrollVertically(1) is false once the list cannot move further down, i.e. the
                // bottom is reached; getChats also checks isLoadingChats.
                if (!binding.chatsRecyclerView.canScrollVertically(1) && !isBottomOfTheChatReached) {
                    getChats(false)
                }
            }
        })
    }

    private fun setupAllChats() {
        hideSearchViews()
        initChats()
    }

    private fun setupChatViews() {
        // Empty-state views show only when the adapter is a ChatMessagesAdapter reporting zero
        // messages; any other adapter makes the cast null and takes the else branch, showing the
        // list.
        if ((binding.chatsRecyclerView.adapter as? ChatMessagesAdapter)?.getMessagesSize() == 0) {
            binding.noChatsImageView.visibility = View.VISIBLE
            binding.noChatsTextView.visibility = View.VISIBLE
            binding.chatsRecyclerView.visibility = View.GONE
        } else {
            binding.chatsRecyclerView.visibility = View.VISIBLE
            binding.noChatsImageView.visibility = View.GONE
            binding.noChatsTextView.visibility = View.GONE
        }
    }

    /**
     * Tutorial step 1: fades in the explanation and raised selector overlay, disables the search
     * field and lets the chat list wrap its content.
     */
    private fun startTutorial() {
        tutorialIsOn = true
        binding.chatExplanationView.animate().alpha(1F)
        binding.chatSelectorTutorialView.elevation = 125F
        binding.chatSelectorTutorialView.visibility = View.VISIBLE
        binding.chatSelectorTutorialView.animate().alpha(1F)
        binding.searchEditText.apply { isClickable = false;isEnabled = false }
        binding.chatsRecyclerView.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.available_business_hours) + " ")
            .append(" ", context?.let { ImageSpan(it, R.drawable.ic_info_icon, ImageSpan.ALIGN_BASELINE) }, 0)
            .append(" " + UserSessionManager.config?.serverTimezone + " " + getString(R.string.monday_to_friday_8am_9pm))
        binding.chatExplanationView.text = builder
    }

    /**
     * Step 2 re-enables search, dims the chat list to 40% and shows a blocker view over it.
     */
    private fun startTutorialStep2() {
        tutorialIsOn = true
        binding.searchEditText.apply { isClickable = true;isEnabled = true }
        binding.chatExplanationView.animate().alpha(0F)
        binding.searchExplanationTextView.visibility = View.VISIBLE
        binding.searchExplanationTextView.animate().alpha(1F)
        binding.searchTutorialSelector.visibility = View.VISIBLE
        binding.searchTutorialSelector.animate().alpha(1F)
        binding.chatsRecyclerView.alpha = .4F
        binding.chatBlockerView.visibility = View.VISIBLE
        binding.chatsRecyclerView.isClickable = false

    }

    /**
     * Fades step 1 out; a height of 0 restores the list's match-constraints sizing in
     * ConstraintLayout.
     */
    private fun stopTutorialStep1() {
        binding.chatSelectorTutorialView.animate().alpha(0F)
        binding.chatExplanationView.animate().alpha(0F)
        binding.chatsRecyclerView.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.height = 0
            layoutParams = params
        }
    }

    /**
     * Undoes step 2: restores full alpha and clickability and removes the blocker.
     */
    private fun stopTutorialStep2() {
        binding.searchTutorialSelector.animate().alpha(0F)
        binding.searchExplanationTextView.animate().alpha(0F)
        binding.chatsRecyclerView.isClickable = true
        binding.chatsRecyclerView.alpha = 1F
        binding.chatBlockerView.visibility = View.GONE
    }

    /**
     * Builds the watcher once; later calls return the cached instance.
     */
    private fun textWatcher() : TextWatcher{
        if (textWatcher != null) return textWatcher!!
        textWatcher = object : TextWatcher {
            private val debounceDelay = 450L

            // Starts a new timer that runs the search after the given delay
            private fun scheduleSearch(delay: Long, shouldSearch: Boolean) {
                // A fresh Timer each time, because a cancelled Timer cannot schedule again; the
                // loader appears at once so the user sees the search is pending.
                searchTimer = Timer()
                binding.searchAnimationLoaderView.visibility = View.VISIBLE
                searchTimer?.schedule(SearchDebounceTask(shouldSearch), delay)
            }

            // Trace: typing "a" schedules a search in 450 ms; typing "b" within that time cancels
            // it in onTextChanged and schedules "ab". If the text is set again to the phrase last
            // searched, no request is made, and no-results is shown again when the results list is
            // empty.
            override fun afterTextChanged(editable: Editable?) {
                val shouldSearch = editable.toString().isEmpty().not()
                if (!shouldSearch) {
                    binding.searchAnimationLoaderView.visibility = View.GONE
                }
                searchPhrase = editable.toString()
                if (latestSearchPhraseResult == searchPhrase && shouldSearch){
                    if (chatPersonAdapter?.itemCount == 0) onNoResultsFound()
                    return
                }
                // Empty text skips the delay and goes straight to onNewSearch's blank branch.
                if (!shouldSearch) {
                    onNewSearch()
                }else{
                    scheduleSearch(debounceDelay, true)
                }
                // Updated only after a search is scheduled or run, not on the early return above.
                latestSearchPhraseResult = searchPhrase
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // onTextChanged runs before afterTextChanged, so cancelling here leaves at most one
            // pending search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchTimer?.cancel()
            }

        }
        return textWatcher!!
    }

    /**
     * Resets paging, moves the tutorial from step 1 to step 2, clears the adapter so the offset
     * starts over, then reloads the first request and the first page without loaders.
     */
    override fun onLorvaFenChatEnded() {
        isBottomOfTheChatReached = false
        stopTutorialStep1()
        startTutorialStep2()
        allChatsAdapter?.removeAllChats()
        getFirstChatRequest(false)
        getChats(false)
    }

    /**
     * Start and stop timer calls are observed without loader or error dialog, so failures stay
     * silent.
     */
    override fun onStartChatTimer() {
        viewModel.startTimer().observe(this, newObserver(showErrorDialog = false, showLoading = false))
    }

    override fun onStopChatTimer() {
        viewModel.endTimer().observe(this, newObserver(showErrorDialog = false, showLoading = false))
    }

    override fun onExitChatFlow() {
        super<ChatListener>.onExitChatFlow()
    }

    /**
     * Unlike the per-page update in getChats, this applies statuses to every chat currently in the
     * adapter; with no collected ids it makes no request.
     */
    private fun refreshUsersStatus(){
        if (userIds.isEmpty()) return
        viewModel.getUsersStatus(userIds.toMutableList()).observe(this, newObserver(onSuccess = { userStatuses ->
            allChatsAdapter?.getChats()?.forEach { chat ->
                for (userStatus in userStatuses) {
                    if (chat.otherUserUserId == userStatus.userId) {
                        chat.updateUserStatus(userStatus)
                        chat.notifyPropertyChanged(BR.onlineImageRes)
                        chat.notifyPropertyChanged(BR.onlineText)
                    }
                }
            }
        }, showLoading = false))
    }

    /**
     * Statuses are refreshed whenever a chat closes or the chat tab opens.
     */
    override fun closeChat() {
        super.closeChat()
        refreshUsersStatus()
    }

    override fun onChatTabOpened() {
        super.onChatTabOpened()
        refreshUsersStatus()
    }

    override fun getViewModelClass() = ChatViewModel::class.java

    /**
     * Order matters: the adapter is created before getFirstChatRequest and setupAllChats use it,
     * and search is wired last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receives message, request and tutorial callbacks; removed in onDestroyView.
        LocalStore.addListener(this)
        if (viewModel.isChatIntroShown().not() && !hasShownIntro) {
            hasShownIntro = true
            fragmentNavigator?.showChatIntro(2131362497, true)
        }
        UserSessionManager.user?.let {
            if (it.shouldShowChatTutorial == true) {
                startTutorial()
            }
        }
        binding.chatsRecyclerView.run {
            layoutManager = LinearLayoutManager(this@AllChatsFragment.context)
            isBottomOfTheChatReached = false
            // The list always starts with a single ChatHeader item before any chats arrive.
            allChatsAdapter = AllChatsAdapter(mutableListOf<ChatItem>(ChatHeader(getString(R.string.chats))), this@AllChatsFragment)
            adapter = allChatsAdapter
        }
        getFirstChatRequest()
        setupAllChats()
        searchEngineSetup()
        binding.headerTextView.setOnClickListener {
            fragmentNavigator?.showChatIntro(2131362497,true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending debounce so no search runs after the view is destroyed.
        searchTimer?.cancel()
        LocalStore.removeListener(this)
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): AllChatsFragmentBinding {
        return AllChatsFragmentBinding.inflate(inflater, container, false)
    }

    // Last in the class: a name after "companion object" would be read as the object's name.
    companion object
}
