/*
 * Runs one chat screen. It reads the chat held in the view model's business module, picks one of
 * three layouts (new chat, pending request or approved chat), and loads message history page by
 * page as the user scrolls to the top. Outgoing text, GIF, photo and gift sends go through the
 * view model, and the returned message is added to the adapter with the temporary id generated for
 * that send. Incoming socket and notification messages pass through one synchronized method that
 * ignores other chats; each sent or received message may start the ad countdown and a one-shot
 * credit claim. Listeners are registered in onViewCreated, broadcast receivers in onStart, and all
 * of them are removed in onDestroyView.
 */
package com.lorvafen.chat.view

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.lorvafen.R
import com.lorvafen.base.util.BroadcastReceiverUtil
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.view.adapter.ChatMessagesAdapter
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.ChatFragmentBinding
import com.lorvafen.shared.view.MainActivity

import java.util.Random

import unnamed.EarnedCoins
import unnamed.ChatImageConfirmationListener
import unnamed.ChatMessageListener
import unnamed.ChatListener
import unnamed.ChatPrefs
import unnamed.CoinAnimator
import unnamed.CoinIncreaseType
import unnamed.CameraGalleryUtil
import unnamed.CountdownState
import unnamed.DialogHelper
import unnamed.ImageSource
import unnamed.LocalStore
import unnamed.MessageDetails
import unnamed.ConfirmationDialog
import unnamed.PhotoUploaderUtil
import unnamed.PostType
import unnamed.Scheduler
import unnamed.SentMessage
import unnamed.User
import unnamed.UserSessionManager
import unnamed.AdManager
import unnamed.MainThreadRunner
import unnamed.AdListener
import unnamed.SocketMessageResponse
import unnamed.UploadPhotoOption
import unnamed.ChatTextFormatter
import unnamed.ChatSessionTracker
import unnamed.PermissionHelper
import unnamed.AdProvider
import unnamed.currentChat
import unnamed.hideKeyboard
import unnamed.bindClick
import unnamed.onKeyboardShown

/**
 * Implements the message, chat, session-observer and ad callbacks so that UserSessionManager,
 * LocalStore and AdManager can call back after onViewCreated registers this instance. The adapter
 * built in baseChatSetup also receives this instance.
 */
class ChatFragment : BaseViewModelFragment<ChatViewModel, ChatFragmentBinding>(),
    ChatMessageListener, ChatListener,
    UserSessionManager.Observer, AdListener {
    /**
     * Set when an empty page arrives, when a first page has fewer than 20 messages, or for the
     * scripted LorvaFen chat. While it is true, getChatMessages returns at once and the scroll
     * listener stops paging. onDestroyView resets it.
     */
    private var isTopOfTheChatHistoryReached: Boolean = false
    /**
     * Set just before a page request and cleared on both success and error. A second scroll to the
     * top while a request is in flight therefore sends nothing.
     */
    private var isLoadingChatMessages: Boolean = false
    /**
     * Copied from the current chat in onViewCreated. When true, the video reward button is never
     * shown by this class and showAdIndicatorAndAd returns without doing anything.
     */
    private var firstChatWithLorvaFen = false
    /**
     * Combined with the null-adapter check in baseChatSetup, this stops the adapter and scroll
     * listener from being created again when setup runs a second time, for example from
     * setupForChat after the first message of a new chat.
     */
    private var hasSetuppedChatMessages = false
    /**
     * showAdIndicatorAndAd creates a countdown only while this is null, so repeated messages do
     * not start parallel timers. onDestroyView cancels the timer and nulls it.
     */
    internal var rewardTimer: CountDownTimer? = null
    /**
     * When true, the next showAdIndicatorAndAd call that finds an ad due plays the rewarded video
     * at once instead of counting down. That call then resets both this flag and the ad flag in
     * LocalStore.
     */
    internal var shouldPlayAddImediatelly = false

    /**
     * The permission result receiver, kept so onDestroyView can unregister it through
     * LocalBroadcastManager.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    private var imageFromCameraBroadcastReceiver: BroadcastReceiver? = null
    private var imageFromGalleryBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Set in onStart after all three receivers are registered and cleared in onDestroyView. This
     * prevents a stop/start cycle on the same view from registering duplicate receivers.
     */
    private var areReceiversRegistered: Boolean = false
    /**
     * Read by onCameraAccessGranted once the permission result arrives, to choose between the
     * gallery picker and the camera.
     */
    var uploadPhotoOption = UploadPhotoOption.GALLERY
    /**
     * Alphabet for temporary message ids: ten digits plus 26 lowercase letters, 36 characters in
     * all.
     */
    private val ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm"

    companion object {
        /**
         * Milliseconds before the second scroll to the bottom when the first page contains a GIF.
         * initFirstMessages scrolls once at once and again after this delay.
         */
        const val CHAT_MESSAGE_DELAY = 450L

        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
    }

    override fun getViewModelClass(): Class<ChatViewModel> = ChatViewModel::class.java
    /**
     * attachToParent is false because the fragment machinery adds the returned root view to the
     * container itself.
     */
    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): ChatFragmentBinding {
        return ChatFragmentBinding.inflate(inflater, container, false)
    }
    /**
     * Claims the gift through the view model. On success, the adapter swaps in the message
     * returned by the server. If a reward came back, the coin animation shows its amount narrowed
     * to Int, and the session manager records the amount together with the new balance.
     */
    override fun onClaimGift(messageId: String) {
        viewModel.claimRewardMessage(messageId).observe(this, newObserver(onSuccess = { response: MessageDetails ->
            (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)?.updateMessage(
                response.message
            ) {}

            response.reward?.let {
                CoinAnimator.showCoinIncrease(
                    binding.rootConstraintLayout,
                    binding.rootConstraintLayout,
                    CoinIncreaseType.CHAT_REWARD,
                    it.amount.toInt()
                )
                UserSessionManager.recordEarnedCredits(EarnedCoins(it.amount, it.balance))
            }
        }))
    }

    /**
     * Hides the keyboard first. If an inner screen such as an image preview or confirmation is on
     * the child back stack, it is popped and true is returned. Otherwise the result is true only
     * while the click blocker is visible; initializeChat makes it visible for the first chat with
     * LorvaFen.
     */
    override fun onBackPressed(): Boolean {
        view?.hideKeyboard()
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else binding.clickBlockerView.visibility == View.VISIBLE
    }

    /**
     * Socket messages without a chatId are dropped here. All others go to onNewMessageReceived,
     * which also checks that they belong to the open chat.
     */
    override fun onNewMessageFromSocket(messageResponseFromSocket: SocketMessageResponse) {
        messageResponseFromSocket.chatMessage.chatId?.let {
            onNewMessageReceived(it, messageResponseFromSocket.chatMessage)
        }
    }

    fun onPhotoLoaded() {
    }

    override fun onProfileSelected(userId: String?) {
        fragmentNavigator?.showUserProfile(R.id.action_chat_to_profile, userId, true, true)
    }

    /**
     * Shows the reward button when video rewards are enabled, except in the LorvaFen chat. The
     * gift tutorial appears once, because ChatPrefs records it as shown; setSendButton contains
     * the same check, so whichever runs first with a ready ad shows it.
     */
    override fun onAdLoaded() {
        if (UserSessionManager.getUser()?.isVideoRewardEnabled == true && !firstChatWithLorvaFen) {
            binding.videoRewardButton.visibility = View.VISIBLE
        }
        if (UserSessionManager.getUser()?.isVideoRewardEnabled == true && AdManager.isRewardedAdReady() && !ChatPrefs.isChatGiftsTutorialShown()) {
            DialogHelper.showClickDialog(context) {}
            ChatPrefs.setChatGiftsTutorialShown()
        }
    }

    override fun onAdFailed(adProvider: AdProvider) {

    }

    override fun onAdLoad() {
        /* do nothing */
    }

    /**
     * Runs after a rewarded video. It sets the reward button to match whether another ad is ready,
     * then sends an empty gift message (isPresent true) to the current receiver under a fresh
     * temporary id. With no current chat or receiver, nothing is sent.
     */
    override fun onRewarded() {
        if (AdManager.isRewardedAdReady()) {
            if (UserSessionManager.getUser()?.isVideoRewardEnabled == true) {
                binding.videoRewardButton.visibility = View.VISIBLE
            } else {
                binding.videoRewardButton.visibility = View.GONE
            }
        } else {
            binding.videoRewardButton.visibility = View.GONE
        }
        val random_temp_id = getRandomString(8)
        var chatId:String? = null
        var receiverId: String? = null
        viewModel.businessModule.currentChat?.let {
            chatId=it.chatId
            receiverId = it.receiverUserId
        }
        receiverId?.let {
            sendPresentMessage("",chatId, it, random_temp_id)
        }
    }

    /**
     * Keeps the toolbar coin count in step with the session user; a null user or null credits
     * shows 0.
     */
    override fun onChange(user: User?) {
        super.onChange(user)
        binding.coinsCountTextViewToolbar.text = (user?.credits ?: 0L).toString()
    }


    /**
     * Clears the current chat in the business module only when the fragment itself is destroyed,
     * not when just its view is. This happens before super.onDestroy.
     */
    override fun onDestroy() {
        viewModel.businessModule.currentChat = null
        super.onDestroy()
    }

    /**
     * Each start tells ChatSessionTracker which chat is open (onStop leaves it) and requests the
     * receiver's status, passing an empty string when there is no receiver id. An online user gets
     * the green circle drawn at the right of the toolbar name; otherwise all compound drawables
     * are cleared.
     */
    override fun onStart() {
        super.onStart()
        viewModel.businessModule.currentChat?.chatId?.let {
            ChatSessionTracker.enterChat(it)
        }
        viewModel.getUserStatus(viewModel.businessModule.currentChat?.receiverUserId ?: "")
            .observe(this, newObserver(
                onSuccess =  { userStatus ->
                    if (userStatus.isOnline == true) {
                        binding.usernameToolbarTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.shape_circle_green,
                            0
                        )
                    } else {
                        binding.usernameToolbarTextView.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                    }
                    binding.onlineStatusTextView.text = userStatus.lastOnlineText
                },
                showLoading = false
            ))
        // The flag keeps a restart of the same view from adding a second set of receivers. The
        // receivers are created fresh each time because onDestroyView unregisters the old ones.
        if(!areReceiversRegistered){
            createAndRegisterPermissionsReceiver()
            createAndRegisterCameraReceiver()
            createAndRegisterGalleryReceiver()
            areReceiversRegistered = true
        }

    }

    override fun onStop() {
        super.onStop()
        ChatSessionTracker.leaveChat()
    }

    /**
     * A sent message is treated like a received one: it may start the ad countdown and may request
     * credits for the chat.
     */
    override fun onNewMessageSent(chatObject: ChatObject) {
        showAdIndicatorAndAd()
        getCreditsFromChat()
    }


    /**
     * Synchronized on the fragment instance, so socket and notification callers cannot run this
     * body at the same time. A message is shown only when its chatId equals the open chat's
     * non-null chatId; any other message has no effect.
     */
    @Synchronized
    private fun onNewMessageReceived(chatId: String, chatMessage: ChatMessage) {
        if (viewModel.businessModule.currentChat != null &&
            viewModel.businessModule.currentChat?.chatId != null &&
            chatId == viewModel.businessModule.currentChat?.chatId
        ) {
            showAdIndicatorAndAd()
            getCreditsFromChat()
            (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)
                ?.addSentMessage(chatMessage) { scrollToBottom() }
        }
    }

    /**
     * Reached after the permission receiver reports a grant. UploadPhotoOption values other than
     * GALLERY and CAMERA fall into the empty else branch and do nothing.
     */
    fun onCameraAccessGranted() {
        when (uploadPhotoOption) {
            UploadPhotoOption.GALLERY -> CameraGalleryUtil.launchGalleryPicker(
                activity, ImageSource.CHAT
            )
            UploadPhotoOption.CAMERA -> CameraGalleryUtil.launchCamera(
                activity, ImageSource.CHAT
            )
            else -> {}
        }
    }
    /**
     * On a grant the receiver calls onCameraAccessGranted, which uses uploadPhotoOption; on a
     * denial it shows a short toast.
     */
    private fun createAndRegisterPermissionsReceiver() {
        broadcastReceiver = PermissionHelper.createReceiver(
            { onCameraAccessGranted() },
            { Toast.makeText(context, getString(R.string.camera_access_denied), Toast.LENGTH_SHORT).show() }
        )
        broadcastReceiver?.let {
            BroadcastReceiverUtil.registerReceiver(it, activity)
        }
    }
    /**
     * Listens only for the chat-specific gallery action and opens the confirmation screen with the
     * picked bitmap directly.
     */
    private fun createAndRegisterGalleryReceiver() {
        val receiver = CameraGalleryUtil.createGalleryReceiver(null, false, { photoUrl, resultPhoto ->
            toChatConfirmation(resultPhoto)

        }, "ImageFromGalleryActionChat")
        imageFromGalleryBroadcastReceiver = receiver
        BroadcastReceiverUtil.registerReceiver(receiver, activity, IntentFilter("ImageFromGalleryActionChat"))
    }
    /**
     * Listens for the chat-specific camera action. Unlike the gallery path, it posts through
     * MainThreadRunner before opening the confirmation screen.
     */
    private fun createAndRegisterCameraReceiver() {
        val receiver = CameraGalleryUtil.createCameraReceiver(null, false, { photoUrl, resultBitmap ->
            MainThreadRunner.post {
                toChatConfirmation(resultBitmap)
            }
        }, "CameraTakePictureActionChat")
        imageFromCameraBroadcastReceiver = receiver
        BroadcastReceiverUtil.registerReceiver(receiver, activity, IntentFilter("CameraTakePictureActionChat"))
    }


    /**
     * Starts and ends the server-side chat timer silently: no loading indicator and no error
     * dialog.
     */
    override fun onStartChatTimer() {
        viewModel.startTimer().observe(this, newObserver(showErrorDialog = false, showLoading = false))
    }

    override fun onStopChatTimer() {
        viewModel.endTimer().observe(this, newObserver(showErrorDialog = false, showLoading = false))
    }

    override fun onChatMarkedAsRead(chatId: String) {
    }

    /**
     * Registers with the session manager and LocalStore, reads the LorvaFen flag once, builds the
     * screen, then listens for ads. The reward button's visibility and click are set only when
     * video rewards are enabled and this is not the first LorvaFen chat; in every other case the
     * button keeps the visibility it has from the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserSessionManager.addObserver(this)
        LocalStore.addListener(this)
        firstChatWithLorvaFen = viewModel.businessModule.currentChat?.isFirstChatWithLorvaFen ?: false
        initializeChat()
        AdManager.addAdListener(this)
        if (UserSessionManager.getUser()?.isVideoRewardEnabled == true && !firstChatWithLorvaFen) {
            if (AdManager.isRewardedAdReady()) {
                binding.videoRewardButton.visibility = View.VISIBLE
            } else {
                binding.videoRewardButton.visibility = View.GONE
            }
            binding.videoRewardButton.bindClick { AdManager.showRewardedVideo() }
        }
    }

    /**
     * Notification deliveries follow the same path as socket messages, so a message reaching both
     * paths goes through onNewMessageReceived twice.
     */
    override fun onChatNotificationReceived(chatObject: ChatObject, chatMessage: ChatMessage) {
        chatMessage.chatId?.let {
            onNewMessageReceived(it, chatMessage)
        }
    }

    /**
     * Runs from onViewCreated and again after a chat request is approved. It binds the toolbar
     * and, when a current chat exists, picks the layout through setupScreenWithChatObject. The
     * toolbar name still opens the profile, with a null id, when no chat is set.
     */
    private fun initializeChat() {
        binding.coinsCountTextViewToolbar.text = (UserSessionManager.getUser()?.credits ?: 0L).toString()
        binding.backArrowImageView.bindClick {
            (activity as? MainActivity)?.onBackPressed()
        }

        val chatObject = viewModel.businessModule.currentChat

        chatObject?.let {
            setupScreenWithChatObject(it)
        }

        binding.usernameToolbarTextView.text = chatObject?.chatName

        binding.usernameToolbarTextView.bindClick {
            onProfileSelected(chatObject?.receiverUserId)
        }


        // In the scripted chat, the input is replaced by a disabled continue button at 40 percent
        // alpha, and the back arrow is hidden. The click blocker also makes onBackPressed return
        // true. When the continue button is clicked, LocalStore is told that the LorvaFen chat
        // ended, and the fragment goes back.
        if (chatObject?.isFirstChatWithLorvaFen == true) {
            binding.sendMessageHolder.visibility = View.GONE
            binding.continueButton.visibility = View.VISIBLE
            binding.continueButton.isEnabled = false
            binding.continueButton.isClickable = false
            binding.continueButton.alpha = 0.4f
            binding.clickBlockerView.visibility = View.VISIBLE
            binding.backArrowImageView.visibility = View.GONE
            binding.continueButton.setOnClickListener {
                LocalStore.onLorvaFenChatEnded()
                activity?.onBackPressed()
            }
        }

        chatObject?.chatId?.let {
            ChatSessionTracker.enterChat(it)
        }
        // Each time the keyboard appears, the list jumps to the bottom without animation so the
        // newest message stays in view.
        activity?.let {
            it.onKeyboardShown {
                scrollToBottom(false)
            }
        }
    }

    // Temporary id for a message shown before the server confirms it
    private fun getRandomString(sizeOfRandomString: Int): String {
        // A new java.util.Random is built per call. Eight characters from 36 give 36^8, about 2.8
        // trillion, possible ids, and no check is made for duplicates.
        val random = Random()
        val sb = StringBuilder(sizeOfRandomString)
        (0 until sizeOfRandomString).forEach { _ ->
            sb.append(ALLOWED_CHARACTERS[random.nextInt(ALLOWED_CHARACTERS.length)])
        }
        return sb.toString()
    }

    /**
     * Shows the full image in the inner container on the child fragment manager, which lets
     * onBackPressed close it by popping the child back stack.
     */
    override fun onImageSelected(photoUrl: String) {
        view?.hideKeyboard()
        fragmentNavigator?.showChatImage(photoUrl, R.id.innerFragmentContainer,true,childFragmentManager)
    }

    /**
     * Undoes every registration made for this view. LocalStore is told either that the user
     * returned to the chat tab or that the chat screen closed, depending on MainActivity's
     * selected tab. areReceiversRegistered resets only when an activity is attached. The reward
     * timer and both paging flags are reset so a new view starts over.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalStore.removeListener(this)
        UserSessionManager.removeObserver(this)
        AdManager.removeAdListener(this)
        if ((activity as? MainActivity)?.isChatTabSelected() == true) {
            LocalStore.onReturnToChatTab()
        } else {
            LocalStore.onChatScreenClosed()
        }
        activity?.let {
            broadcastReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
            }
            imageFromCameraBroadcastReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
            }
            imageFromGalleryBroadcastReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
            }
            areReceiversRegistered = false
        }
        rewardTimer?.cancel()
        rewardTimer = null
        isTopOfTheChatHistoryReached = false
        isLoadingChatMessages = false
    }

    /**
     * Expects at least two messages: messages[1] throws on a list of one, while empty pages never
     * reach this point because getChatMessages stops on them. The first message appears
     * immediately, and the rest are revealed by addMessageWithDelay starting at index 1.
     */
    private fun setupFirstChatWithLorvaFen(messages: List<ChatMessage>) {
        messages.first().chatId?.let {
            onNewMessageReceived(it, messages.first())

        }
        addMessageWithDelay(messages[1], messages)
    }

    /**
     * Calls the server only when the open chat has a chatId and hasNewMessages is true; on
     * success, ShowPromptAction runs for that chat.
     */
    private fun markChatAsRead() {
        val chatObject = viewModel.businessModule.currentChat
        if (chatObject != null && chatObject.hasNewMessages == true) {
            chatObject.chatId?.let { chatId ->
                viewModel.markChatAsRead(chatId).observe(viewLifecycleOwner, newObserver(onSuccess = ShowPromptAction(chatId), showLoading = false))
            }
        }
    }

    /**
     * Does nothing in the LorvaFen chat or when LocalStore says no ad is due. In immediate mode,
     * it hides the indicator, requests the time reward and plays the video. Otherwise, it starts a
     * 5000 ms RewardCountdownTimer, but only if none exists.
     */
    private fun showAdIndicatorAndAd() {
        if (firstChatWithLorvaFen) {
            return
        }
        if (LocalStore.shouldShowAd()) {
            if (shouldPlayAddImediatelly) {
                LocalStore.setShouldShowAd(false)
                shouldPlayAddImediatelly = false
                binding.adIndicatorTextView.visibility = View.GONE
                getTimeReward()
                AdManager.showRewardedVideo()

            } else if (rewardTimer == null) {
                rewardTimer = RewardCountdownTimer(CountdownState(5000L), this).start()
            }
        }
    }

    /**
     * A chat with neither a chatId nor a chatDate is treated as new, and its list stays hidden
     * until the first send. Otherwise only isApproved == false shows the request screen. For
     * example, isApproved null takes the approved path, just as true does.
     */
    private fun setupScreenWithChatObject(chatObject: ChatObject) {
        binding.chatObject = chatObject

        if (chatObject.chatId.isNullOrEmpty() == true && chatObject.chatDate.isNullOrEmpty() == true) {
            setupForNewChat(chatObject)
            binding.messagesRecyclerView.visibility = View.GONE

        } else {
            if (chatObject.isApproved != false) {
                // The approved layout anchors the list between the ad indicator and the input row.
                val layoutParams =
                    binding.messagesRecyclerView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = binding.adIndicatorTextView.id
                layoutParams.bottomToTop = binding.sendMessageHolder.id
                binding.messagesRecyclerView.requestLayout()
                setupForChat(chatObject)
                markChatAsRead()
                getChatMessages()
            } else {
                setupChatRequest(chatObject)
                binding.messagesRecyclerView.visibility = View.GONE
                binding.sendMessageHolder.visibility = View.GONE
                // The request layout anchors the list between the request data holder and the
                // additional data holder, while the input stays hidden.
                val layoutParams =
                    binding.messagesRecyclerView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = binding.requestDataHolder.id
                layoutParams.bottomToTop = binding.additionalDataViewHolder.id
                binding.messagesRecyclerView.requestLayout()
                // false leaves the request group visible and the input hidden; only the adapter
                // and scroll listener are created.
                baseChatSetup(false)
                getChatMessages()
            }
        }
    }

    /**
     * Handles only the first page, offset 0. In the scripted chat, paging is turned off and the
     * script plays. Otherwise the adapter list is replaced and scrolled to the bottom. Example: a
     * first page of 12 messages stops paging, while a page of exactly 20 lets one more request go
     * out, which an empty reply then ends.
     */
    private fun initFirstMessages(messages: List<ChatMessage>) {
        if (viewModel.businessModule.currentChat?.isFirstChatWithLorvaFen == true) {
            isTopOfTheChatHistoryReached = true
            setupFirstChatWithLorvaFen(messages)
        } else {
            (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)?.updateList(messages.toMutableList())
            // A page containing any GIF is scrolled a second time after CHAT_MESSAGE_DELAY, in
            // addition to the immediate scroll.
            if (messages.find { it.isGif } != null) {
                scrollToBottom(false)
                Scheduler.postDelayed({
                    scrollToBottom(false)
                }, CHAT_MESSAGE_DELAY)
            } else {
                scrollToBottom(false)
            }

            if (messages.size < 20) {
                // we reached the top of the history
                isTopOfTheChatHistoryReached = true
            }
            showAdIndicatorAndAd()
            getCreditsFromChat()
        }
    }

    private fun setupForChat(chatObject: ChatObject) {
        baseChatSetup()
        setSendButton(chatObject)
    }

    /**
     * With test false, the request group and input visibility are left alone. The adapter starts
     * empty, receives this fragment as its listener, and is built only once per view unless it was
     * cleared.
     */
    private fun baseChatSetup(test: Boolean = true) {

        if (test) {
            binding.firstTimeMessageRequestGroup.visibility = View.GONE
            binding.newMessageMessageRequestGroup.visibility = View.GONE
            binding.sendMessageHolder.visibility = View.VISIBLE
        }

        if (!hasSetuppedChatMessages || binding.messagesRecyclerView.adapter == null) {
            binding.messagesRecyclerView.visibility = View.VISIBLE
            binding.messagesRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.messagesRecyclerView.adapter =
                ChatMessagesAdapter(mutableListOf(), this)
            hasSetuppedChatMessages = true
            setMessagesRecyclerListener()
        }
    }



    /**
     * Shows the new-message group with the receiver's photo. The "say hi" button fills in Hi and
     * clicks send, so the greeting goes through the normal send path in setSendButton.
     */
    private fun setupForNewChat(chatObject: ChatObject) {
        binding.firstTimeMessageRequestGroup.visibility = View.GONE
        binding.newMessageMessageRequestGroup.visibility = View.VISIBLE
        context?.let {
            Glide.with(it).load(chatObject.chatPhoto)
                .placeholder(R.drawable.img_user_placeholder)
                .into(binding.ownerPhoto)
        }
        binding.sayHiButton.bindClick {
            binding.messageEditText.setText("Hi")
            binding.sendMessageButton.performClick()
        }
        setSendButton(chatObject)
    }

    /**
     * Follows the same send flow as text. A local message carrying the GIF id and the formatted
     * "Sent a GIF message" text is added first, then the GIF media is sent. Without a receiver id,
     * the local message is still added but nothing is sent.
     */
    private fun getGifSelectionListener(): GiphyDialogFragment.GifSelectionListener =
        object : GiphyDialogFragment.GifSelectionListener {
            override fun onGifSelected(
                media: Media,
                searchTerm: String?,
                selectedContentType: GPHContentType
            ) {
                var chatId:String? = null
                var receiverId: String? = null
                viewModel.businessModule.currentChat?.let {
                    chatId=it.chatId
                    receiverId = it.receiverUserId
                }
                val random_temp_id = getRandomString(8)
                val chatAdapter = binding.messagesRecyclerView.adapter
                if (chatAdapter is ChatMessagesAdapter) {
                    chatAdapter.addSentMessage(
                        ChatMessage(
                            tempChatId = random_temp_id,
                            chatId = chatId,
                            senderId = UserSessionManager.getUser()?.id ?: "",
                            receiverId = receiverId ?: "",
                            message = ChatTextFormatter.format(
                                "Sent a GIF message".trim(),
                                chatId
                            ),
                            gifId = media.id
                        )
                    ) { scrollToBottom() }
                }
                receiverId?.let {
                        sendMessageInChat(
                            messageText = "Sent a GIF message",
                            chatId,
                            receiverUserId = it,
                            random_temp_id,
                            gifMedia = media
                        )
                    }
            }

            override fun onDismissed(selectedContentType: GPHContentType) {

            }

            override fun didSearchTerm(term: String) {
            }
        }

    /**
     * The click handlers capture this chatObject. For a new chat, its chatId is null until
     * sendMessageInChat calls setupForChat with the chat returned by the server, which rebinds
     * these buttons.
     */
    private fun setSendButton(chatObject: ChatObject) {
        binding.gifButton.bindClick {
            // The GIF picker uses a waterfall grid, the light theme and three sticker columns,
            // opens on the GIF tab, and is shown on the parent fragment manager.
            val giphy = GPHSettings(
                gridType = GridType.waterfall,
                theme = GPHTheme.Light,
                stickerColumnCount = 3
            )
            val giphyDialog = GiphyDialogFragment.newInstance(
                settings = giphy.copy(selectedContentType = GPHContentType.gif)
            )
            giphyDialog.setGifSelectionListener(getGifSelectionListener())
            giphyDialog.show(parentFragmentManager, "gifs_dialog")
        }
        binding.imageButton.bindClick {
            ConfirmationDialog(
                context,
                getString(R.string.choose_image_upload_option),
                true,
                getString(R.string.gallery),
                // Each choice asks for the camera permission first (the permission receiver goes on)
                { GalleryPickAction(this)(UploadPhotoOption.GALLERY) },
                getString(R.string.camera),
                { CameraPickAction(this)(UploadPhotoOption.CAMERA) }
            ).show()
            // Runs right after the dialog is shown, before the user picks gallery or camera.
            CameraGalleryUtil.postType = PostType.POST
        }
        binding.sendMessageButton.bindClick {
            // Only truly empty text is rejected with a shake. Whitespace-only text passes this
            // check and is trimmed before formatting.
            if (binding.messageEditText.text == null || binding.messageEditText.text.isEmpty()) {
                CoinAnimator.shakeView(binding.messageEditText)
            } else {
                // The text is read before the field is cleared below. The field is cleared only
                // when a receiver exists, while the local message is added either way.
                val messageText = binding.messageEditText.text.toString()
                val receiverId = chatObject.receiverUserId
                val chatId = chatObject.chatId
                val random_temp_id = getRandomString(8)
                val chatAdapter = binding.messagesRecyclerView.adapter
                if (chatAdapter is ChatMessagesAdapter) {
                    chatAdapter.addSentMessage(
                        ChatMessage(
                            tempChatId = random_temp_id,
                            chatId = chatObject.chatId,
                            senderId = UserSessionManager.getUser()?.id ?: "",
                            receiverId = chatObject.receiverUserId ?: "",
                            message = ChatTextFormatter.format(messageText.trim(), chatObject.chatId)
                        )
                    ) { scrollToBottom() }
                }
                receiverId?.let {
                    binding.messageEditText.text.clear()
                    sendMessageInChat(messageText, chatId, it, random_temp_id)
                }
            }
        }

        // The same one-time gift tutorial check as in onAdLoaded.
        if (UserSessionManager.getUser()?.isVideoRewardEnabled == true && AdManager.isRewardedAdReady() && !ChatPrefs.isChatGiftsTutorialShown()) {
            DialogHelper.showClickDialog(context) {}
            ChatPrefs.setChatGiftsTutorialShown()
        }
    }

    /**
     * Accept and decline send the chatId, or an empty string when it is missing. Tapping the photo
     * opens the requester's profile.
     */
    private fun setupChatRequest(chatObject: ChatObject) {
        binding.firstTimeMessageRequestGroup.visibility = View.VISIBLE
        context?.let {
            Glide.with(it).load(chatObject.chatPhoto)
                .placeholder(R.drawable.img_user_placeholder)
                .into(binding.ownerPhoto)
        }
        binding.ownerPhoto.setOnClickListener{
            onProfileSelected(chatObject.receiverUserId)
        }
        binding.acceptButton.bindClick {
            approveChatRequest(chatObject.chatId ?: "")
        }
        binding.declineButton.bindClick {
            declineChatRequest(chatObject.chatId ?: "")
        }
    }

    /**
     * On success, the returned chat replaces the current one and is pushed to LocalStore, and
     * initializeChat rebuilds the screen, choosing the layout from the new chat's fields.
     */
    internal fun approveChatRequest(chatId: String) {
        viewModel.approveChatRequest(chatId).observe(viewLifecycleOwner, newObserver(onSuccess = { chat ->
            viewModel.businessModule.currentChat = chat
            LocalStore.updateChat(chat)
            initializeChat()
        }))
    }

    /**
     * On success, DismissAndGoBackAction runs for this chat and fragment.
     */
    internal fun declineChatRequest(chatId: String) {
        viewModel.declineChatRequest(chatId).observe(viewLifecycleOwner, newObserver(onSuccess = DismissAndGoBackAction(chatId, this)))
    }

    internal fun scrollToBottom(withAnimation: Boolean = true) {
        (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)?.scrollToBottom(
            binding.messagesRecyclerView,
            smoothScroll = withAnimation
        )
    }

    /**
     * On every scroll state change, a page load is tried if the list cannot scroll further up
     * (direction -1) and older history may remain. The loading flag in getChatMessages absorbs
     * repeated triggers.
     */
    private fun setMessagesRecyclerListener() {
        binding.messagesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.layoutManager == null) return
                if (!binding.messagesRecyclerView.canScrollVertically(-1) &&
                    !isTopOfTheChatHistoryReached
                ) {
                    // top has been reached, lets fetch more data
                    getChatMessages()
                }
            }
        })
    }

    /**
     * The offset is the adapter's current message count. For example, the first call sends 0 and
     * shows the loader; after 20 messages it sends 20 without a loader. Without a chatId or a
     * ChatMessagesAdapter, nothing is requested and the loading flag is left untouched.
     */
    private fun getChatMessages() {
        if (isTopOfTheChatHistoryReached) {
            return
        }

        val chatId = viewModel.businessModule.currentChat?.chatId ?: return
        val offset = (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)?.getMessagesSize() ?: return
        if (isLoadingChatMessages) return
        isLoadingChatMessages = true
        viewModel.getChatMessages(chatId, offset)
            .observe(viewLifecycleOwner, newObserver(
                showLoading = offset == 0,
                onError = { isLoadingChatMessages = false },
                onSuccess = { messages ->
                    isLoadingChatMessages = false
                    if (messages.isEmpty()) {
                        Toast.makeText(
                            context,
                            getString(R.string.reached_history_top_message),
                            Toast.LENGTH_SHORT
                        ).show()
                        isTopOfTheChatHistoryReached = true
                        return@newObserver
                    }
                    if (offset == 0) {
                        initFirstMessages(messages)
                    } else {
                        (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)?.addOldMessages(
                            messages.reversed().toMutableList()
                        )
                    }
                },
            ))
    }

    /**
     * Toggles the full-screen loader that covers the screen during photo upload.
     */
    private fun shouldBlockUI(shouldBlock: Boolean) {
        if (shouldBlock) {
            binding.feedLoaderView.visibility = View.VISIBLE
        } else {
            binding.feedLoaderView.visibility = View.GONE
        }
    }

    /**
     * Stores the bitmap in the business module and opens the confirmation screen in the inner
     * container; the image is uploaded only if the user accepts.
     */
    private fun toChatConfirmation(resultBitmap: Bitmap) {
        viewModel.businessModule.chatImage = resultBitmap
        fragmentNavigator?.showChatImageConfirmation(resultBitmap, R.id.innerFragmentContainer,true,childFragmentManager,
            object : ChatImageConfirmationListener {
                override fun onAccepted() {
                    sendChatImage(resultBitmap)
                }
            })
    }

    /**
     * Every callback checks isAdded and context before touching views. Progress keeps the loader
     * shown, success hides it and sends the uploaded URL as a chat message, and failure hides it
     * through a main-thread post.
     */
    private fun sendChatImage(bitmap: Bitmap) {
        CameraGalleryUtil.setCurrentBitmap(bitmap, false)
        PhotoUploaderUtil.uploadChatImageToFirebase(
            { progress ->
                if (isAdded && context != null) {
                    shouldBlockUI(true)
                }
            },
            { fileUrl, _ ->
                if (isAdded && context != null) {
                    shouldBlockUI(false)
                    sendImage(fileUrl)
                }

            }, {
                if (isAdded && context != null) {
                    MainThreadRunner.post { shouldBlockUI(false) }
                }
            })
    }

    /**
     * Adds a local message with the photo URL and the formatted "Photo" text, then sends the same
     * URL through sendMessageInChat under the same temporary id. Without a receiver id, only the
     * local message appears.
     */
    fun sendImage(photoUrl: String) {
        var chatId: String? = null
        var receiverId: String? = null
        viewModel.businessModule.currentChat?.let {
            chatId=it.chatId
            receiverId= it.receiverUserId
        }
        val random_temp_id = getRandomString(8)
        val chatAdapter = binding.messagesRecyclerView.adapter
        if (chatAdapter is ChatMessagesAdapter) {
            chatAdapter.addSentMessage(
                ChatMessage(
                    tempChatId = random_temp_id,
                    chatId= chatId,
                    senderId = UserSessionManager.getUser()?.id ?: "",
                    receiverId = receiverId ?: "",
                    message = ChatTextFormatter.format("Photo".trim(), chatId),
                    photoUrl = photoUrl
                )
            ) {
                scrollToBottom()
            }
        }

        receiverId?.let {
            sendMessageInChat(
                messageText = "Photo",
                chatId,
                receiverUserId = it,
                random_temp_id,
                chatImageMedia = photoUrl
            )
        }
    }

    /**
     * Only a non-null reward with an amount above 0 is shown. It uses the first dialog when the
     * sent message has isMessagePresent true and the second dialog otherwise. Example: a reward of
     * 15 with a present message shows showRewardDialog, then a +15 coin animation; an amount of 0
     * shows nothing.
     */
    private fun showRewardIfPresent(sentMessageObject: SentMessage) {
        val reward = sentMessageObject.reward
        val onRewardShown = {
            CoinAnimator.showCoinIncrease(
                binding.rootConstraintLayout,
                binding.rootConstraintLayout,
                CoinIncreaseType.CHAT_REWARD,
                (sentMessageObject.reward?.amount ?: 0L).toInt()
            )
        }
        if (sentMessageObject.message.isMessagePresent == true && reward != null && reward.amount > 0L) {
            DialogHelper.showRewardDialog(context, reward) { onRewardShown() }
        } else if (reward != null && reward.amount > 0L) {
            DialogHelper.showRewardDialogSecond(context, reward) { onRewardShown() }
        }
    }

    /**
     * Returns without sending when the formatter yields null. The result is observed on the view
     * lifecycle, so LiveData drops it once the view is destroyed.
     */
    private fun sendMessageInChat(
        messageText: String,
        chatId: String?,
        receiverUserId: String,
        tempId: String,
        gifMedia: Media? = null,
        chatImageMedia: String? = null
    ) {
        val chatText = ChatTextFormatter.format(messageText.trim(), chatId) ?: return
        viewModel.sendMessageInChat(
            receiverUserId,
            chatText,
            chatId,
            gifMedia,
            chatImageMedia
        ).observe(
            viewLifecycleOwner, newObserver(onSuccess = { sentMessageObject ->
                if (binding.messagesRecyclerView.visibility != View.VISIBLE) {
                    viewModel.businessModule.currentChat = sentMessageObject.chat
                    setupForChat(sentMessageObject.chat)
                }
                sentMessageObject.message.tempId = tempId
                (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)?.addSentMessage(
                    sentMessageObject.message
                ) { scrollToBottom() }
                showRewardIfPresent(sentMessageObject)
                LocalStore.onMessageSent(sentMessageObject.chat)
            }, showLoading = false)
        )
    }

    /**
     * Same flow as sendMessageInChat but flagged as a present. It is observed on the fragment's
     * lifecycle instead of the view's, and also copies canSendMoreGifts to the session user when
     * the server returns it.
     */
    private fun sendPresentMessage(
        messageText: String,
        chatId: String?,
        receiverUserId: String,
        tempId: String,
        isFromRewarded:Boolean = true
    ) {
        val chatText = ChatTextFormatter.format(messageText.trim(), chatId) ?: return
        viewModel.sendMessageInChat(
            receiverUserId,
            chatText,
            chatId,
            isPresent = isFromRewarded
        ).observe(
            this, newObserver(onSuccess = { sentMessageObject ->
                if (binding.messagesRecyclerView.visibility != View.VISIBLE) {
                    viewModel.businessModule.currentChat = sentMessageObject.chat
                    setupForChat(sentMessageObject.chat)
                }
                sentMessageObject.message.tempId = tempId
                (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)?.addSentMessage(
                    sentMessageObject.message
                ) { scrollToBottom() }
                sentMessageObject.canSendMoreGifts?.let {
                    UserSessionManager.getUser()?.canSendMoreGifts = it
                }

                showRewardIfPresent(sentMessageObject)
                LocalStore.onMessageSent(sentMessageObject.chat)
            }, showLoading = false)
        )
    }

    /**
     * Requests the time reward silently; the result is not used.
     */
    internal fun getTimeReward() {
        viewModel.getTimeReward().observe(viewLifecycleOwner, newObserver(onSuccess = {}, showLoading = false))
    }

    /**
     * The LocalStore flag is cleared before the request, so only the first message after the flag
     * is set triggers a claim. For example, if two messages arrive back to back, the second
     * returns here. Errors go to ReportRewardAction without a dialog.
     */
    private fun getCreditsFromChat() {
        if (!LocalStore.canGetCreditsFromChat()) return
        val chatid = viewModel.businessModule.currentChat?.chatId ?: return
        LocalStore.setCanGetCreditsFromChat(false)
        viewModel.getCreditsFromChat(chatid)
            .observe(viewLifecycleOwner, newObserver(onSuccess = {
                CoinAnimator.showCoinIncrease(
                    binding.rootConstraintLayout,
                    binding.rootConstraintLayout,
                    CoinIncreaseType.CHAT_REWARD,
                    it.credits.toInt()
                )
            }, onError = ReportRewardAction, showErrorDialog = false, showLoading = false))
    }

    /**
     * Shows the message in tutorial state at once. After 3500 ms, the tutorial state is cleared
     * and the message is updated. The position passed to the adapter's callback is used as the
     * index of the next script message. For example, with three messages, position 2 shows
     * messages[2], and position 3 claims the LorvaFen reward.
     */
    private fun addMessageWithDelay(chatMessage: ChatMessage, messages: List<ChatMessage>) {
        chatMessage.isTutorial = true
        chatMessage.chatId?.let {
            onNewMessageReceived(it, chatMessage)
        }
        // Captures the view lifecycle current when the step is scheduled. A step posted before the
        // view was destroyed therefore stops, even if a newer view exists by then.
        val stepOwner = viewLifecycleOwner
        Scheduler.postDelayed({
            if (stepOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@postDelayed
            chatMessage.isTutorial = false
            (binding.messagesRecyclerView.adapter as? ChatMessagesAdapter)?.updateMessage(
                chatMessage
            ) { pos ->
                if (pos < messages.size) {
                    addMessageWithDelay(messages[pos], messages)
                } else {
                    chatMessage.chatId?.let {
                        viewModel.claimRewardFromChatWithLorvaFen(it)
                            .observe(viewLifecycleOwner, newObserver(onSuccess = RewardRevealAction(this), showLoading = false))
                    }
                }
            }
        }, 3500L)
    }

}
