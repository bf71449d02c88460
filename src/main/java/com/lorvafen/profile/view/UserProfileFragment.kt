/*
 * Shows a user's profile, either the signed-in user's or someone else's, and binds it to the
 * data-binding layout. onViewCreated reads the user id from the arguments set by newInstance,
 * starts the first profile load and wires the click handlers. Each profile load then sets up the
 * chat button, the follow button and a three-column photo grid, which pages in more photos when
 * the scroll view reaches its bottom. The fields offset and areProfilePhotosLoading are shared by
 * the first load and the paging requests. Chat and notification callbacks reload the profile
 * without a loading indicator, but only while the shown user has no last chat message.
 */
package com.lorvafen.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.UserProfileFragmentBinding
import com.lorvafen.profile.viewModel.ProfileViewModel
import com.lorvafen.shared.view.MainActivity
import unnamed.ChatListener
import unnamed.ChatParticipant
import unnamed.NotificationsListener
import unnamed.ConfirmationDialog
import unnamed.FeedLiveDataRepository
import unnamed.LocalStore
import unnamed.MessageDialog
import unnamed.SocketMessageResponse
import unnamed.NotificationsBus
import unnamed.ProfilePhoto
import unnamed.PostPhotoListener
import unnamed.PostPhoto
import unnamed.ProfileOptionsDialog
import unnamed.UserSessionManager
import unnamed.bindClick
import unnamed.currentChat
import java.util.ArrayList

/**
 * Implements the notification, photo-tap and chat listener interfaces. It registers with
 * NotificationsBus and LocalStore in onViewCreated. It unregisters from NotificationsBus in
 * onDestroyView, and from LocalStore only later, in onDestroy.
 */
class UserProfileFragment : BaseViewModelFragment<ProfileViewModel, UserProfileFragmentBinding>(),
    NotificationsListener, PostPhotoListener, ChatListener {

    companion object {
        private const val ARG_USER_ID = "userId"
        private const val ARG_IS_FROM_CHAT = "isFromChat"

        /**
         * Puts the user id and the from-chat flag into the arguments. onViewCreated reads the id
         * back, and shouldShowInnerFragmentsInFullscreen and the chat button read the flag.
         */
        fun newInstance(userId: String, isFromChat: Boolean): UserProfileFragment {
            val profileFragment = UserProfileFragment()

            val args = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putBoolean(ARG_IS_FROM_CHAT, isFromChat)
            }

            profileFragment.arguments = args
            return profileFragment
        }
    }

    private var adapter: ProfilePhotosAdapter? = null
    /**
     * Stays empty until onViewCreated copies the argument. navigateToFollowersAndFollowingFragment
     * does nothing while it is empty.
     */
    var requestedUserId: String = ""
    /**
     * Updated only when a loaded profile has a non-null isFollowed value. The follow button's look
     * and its click action both read it.
     */
    var isFollowed = false
    /**
     * Number of photos already in the grid, sent as the start point of the next page request.
     */
    private var offset = 0
    /**
     * Set before a page request and cleared on its success or error. The scroll listener checks it
     * so that only one page request runs at a time.
     */
    private var areProfilePhotosLoading = false

    override fun getViewModelClass() = ProfileViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): UserProfileFragmentBinding {
        return UserProfileFragmentBinding.inflate(inflater, container, false)
    }

    override fun onChatNotificationReceived(chatObject: ChatObject, chatMessage: ChatMessage) {
        // Reloads only while no last message is bound, so just the first message from this user
        // triggers a refresh. Passing false hides the loading indicator.
        if (chatMessage.senderId.equals(requestedUserId)) {
            val lastMessage = binding.user?.chatObject?.lastMessage
            if (lastMessage.isNullOrEmpty()) {
                getProfileAndSetupUser(false)
            }
        }
    }

    override fun onNewMessageFromSocket(messageResponseFromSocket: SocketMessageResponse) {

        if (messageResponseFromSocket.chatMessage.senderId.equals(requestedUserId)) {
            val lastMessage = binding.user?.chatObject?.lastMessage
            if (lastMessage.isNullOrEmpty()) {
                getProfileAndSetupUser(false)
            }
        }
    }

    override fun onNewMessageSent(chatObject: ChatObject) {
        // The explicit null check means a chat without a receiver never matches, even when
        // requestedUserId is empty.
        if (chatObject.receiverUserId != null  && chatObject.receiverUserId == requestedUserId) {
            val lastMessage = binding.user?.chatObject?.lastMessage
            if (lastMessage.isNullOrEmpty()) {
                getProfileAndSetupUser(false)
            }
        }
    }

    override fun onNotificationsUpdate(hasNotifications: Boolean) {
        if (hasNotifications) {
            binding.notificationsImageView.setImageResource(R.drawable.ic_notifications_alert)
        } else {
            binding.notificationsImageView.setImageResource(R.drawable.ic_notifications_icon)
        }
    }

    override fun onPostPhotoTapped(postPhoto: PostPhoto) {
        // Photos without a post id are ignored on tap.
        postPhoto.postId?.let { navigateToPost(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the icon from the session state at creation, before any bus update arrives.
        onNotificationsUpdate(UserSessionManager.user?.hasNewNotification == true)
        NotificationsBus.register(this)
        LocalStore.addListener(this)
        arguments?.let {
            // The "" default means a missing argument yields an empty id. The load still starts,
            // with the loading indicator shown by the default argument.
            val userId = it.getString(ARG_USER_ID, "")
            if (userId != null) {
                requestedUserId = userId
                getProfileAndSetupUser()
            }
        }
        binding.backArrowImageView.bindClick {
            activity?.onBackPressed()
        }
        binding.followingAmountTextView.bindClick {
            navigateToFollowersAndFollowingFragment(false)
        }
        binding.followingTextView.bindClick {
            navigateToFollowersAndFollowingFragment(false)
        }
        binding.followersAmountTextView.bindClick {
            navigateToFollowersAndFollowingFragment(true)
        }
        binding.followersTextView.bindClick {
            navigateToFollowersAndFollowingFragment(true)
        }
        binding.notificationsImageView.bindClick {
            fragmentNavigator?.showNotifications(frameId, true)
        }
        // Also true when there is no session user, so that case is treated as another user's
        // profile. INVISIBLE keeps the hidden view's space in the layout.
        if (this.requestedUserId != UserSessionManager.user?.id) {
            binding.sideMenu.visibility = View.VISIBLE
            binding.notificationsImageView.visibility = View.INVISIBLE
        } else {
            binding.sideMenu.visibility = View.INVISIBLE
            binding.notificationsImageView.visibility = View.VISIBLE
        }
        binding.sideMenu.bindClick {
            onProfileOptions()
        }
    }

    fun onProfileOptions() {

        // The first lambda reports the profile with the value the dialog passes in, and the second
        // blocks it. Either call may return null, and then nothing is observed.
        ProfileOptionsDialog.show(
            context,
            {
                // The same empty MessageDialog is shown on success and on error.
                FeedLiveDataRepository.reportProfile(
                    requestedUserId,
                    it
                )?.observe(this@UserProfileFragment,
                    newObserver(
                        { MessageDialog(context) {}.show() },
                        onError = { MessageDialog(context) {}.show() },
                        showLoading = false
                    ))
            },
            {
                FeedLiveDataRepository.blockProfile(
                    requestedUserId
                )?.observe(this@UserProfileFragment,
                    newObserver({
                        // The dialog cannot be dismissed, so its button is the only way on, and
                        // that button restarts the activity.
                        showNeutralAlertDialog(
                            getString(R.string.successful_block),
                            getString(R.string.ok),
                            false,
                            cancelable = false,
                            onButtonClick = {
                                // Restart the main screen after blocking the user
                                (activity as? MainActivity)?.let { mainActivity ->
                                    mainActivity.finish()
                                    // Relaunches with the same intent that started the activity.
                                    mainActivity.startActivity(mainActivity.intent)
                                }
                            }
                        )
                    }))
            })
    }

    override fun onDestroyView() {
        NotificationsBus.unregister(this)
        super.onDestroyView()
    }

    /**
     * The flag is only forwarded as showLoading. Silent refreshes from chat events pass false,
     * while first loads and follow changes pass true.
     */
    private fun getProfileAndSetupUser(byPassCache: Boolean = true) {


        // Each call adds a new observer tied to the fragment's lifecycle, and it also rebinds the
        // scroll listener below.
        viewModel.getProfile(requestedUserId).observe(this, newObserver(
            {

                binding.user = it
                // The photo is loaded only while the fragment has a context, and the placeholder
                // shows until it arrives.
                context?.let { it1 ->
                    Glide.with(it1)
                        .load(it.userPhoto)
                        .placeholder(R.drawable.ic_placeholder_user_photo)
                        .into(binding.userPhoto)
                }

                binding.chatButton.visibility = View.VISIBLE
                // The click handler is rebound on every load so that it captures the latest
                // profile.
                binding.chatButton.bindClick {
                    val config = UserSessionManager.config
                    val isMaintenance = config?.isChatInMaintenance == true
                    // Chat is blocked during maintenance or whenever timeToUnlockChat is set to
                    // a non-zero value. The maintenance text takes precedence when both hold.
                    if (isMaintenance || (config?.timeToUnlockChat != null && config.timeToUnlockChat != 0)) {
                        val message = if (config?.isChatInMaintenance == true) {
                            // Both messages are formatted with the session user's email, which is
                            // null when there is no session user.
                            String.format(getString(R.string.maintenance_chat_desc), UserSessionManager.user?.email)
                        } else {
                            String.format(getString(R.string.timer_chat_desc), UserSessionManager.user?.email)
                        }
                        showNeutralAlertDialog(message)
                    } else {
                        // When the profile was opened from a chat, going back returns to that chat
                        // instead of opening a new one.
                        val isFromChat = arguments?.getBoolean(ARG_IS_FROM_CHAT, false) ?: false
                        if (isFromChat) activity?.onBackPressed() else
                            it.chatObject?.let { chatParticipant -> openChat(chatParticipant) }
                    }
                }

                val profileGridLayoutManager = GridLayoutManager(context, 3)
                binding.photosRecyclerView.layoutManager = profileGridLayoutManager
                val profilePhotos = it.postPhotos
                val postPhotos = arrayListOf<ProfilePhoto>()
                if (profilePhotos != null) {
                    postPhotos.addAll(profilePhotos)
                }
                // The third argument is true only when isMaxPosts is false, not when it is null.
                adapter = ProfilePhotosAdapter(postPhotos, this, it.isMaxPosts == false)
                binding.photosRecyclerView.adapter = adapter
                // Each load, also the refresh after a follow or unfollow, rebuilds the adapter with
                // the first page, so the offset restarts at its size, e.g. 12 initial photos give 12.
                offset = it.postPhotos?.size ?: 0
                // A null isFollowed ends the success block here. The follow button then keeps its
                // previous look and click action, or stays unset on a first load.
                val followed = it.isFollowed ?: return@newObserver
                isFollowed = followed
                setupFollowingButton()
                setFollowingButtonClickListener()
            },
            showLoading = byPassCache
        )
        )

        // Replaces any earlier listener on each load. The test is zero or below once the last
        // child's bottom is inside the viewport. For example, bottom 2000, height 800 and scrollY
        // 1200 give 0, which triggers a page request.
        binding.rootScrolLView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            if (binding.rootScrolLView.getChildAt(binding.rootScrolLView.childCount - 1).bottom - (binding.rootScrolLView.height + binding.rootScrolLView.scrollY) <= 0) {
                // The value is -1 when the layout manager is not a GridLayoutManager, and the
                // loader check below is given that -1.
                val findLastVisibleItemPosition =
                    (binding.photosRecyclerView.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: -1
                // Fetches only when the last visible cell is the adapter's loader and no request
                // is already running.
                if ((binding.photosRecyclerView.adapter as? ProfilePhotosAdapter)?.isLoaderViewRendered(
                        findLastVisibleItemPosition
                    ) == true && !areProfilePhotosLoading
                ) {
                    // loadAdditionalPostPhotos always returns true, so the loader is always shown
                    // here.
                    if (loadAdditionalPostPhotos(offset)) {
                        (binding.photosRecyclerView.adapter as ProfilePhotosAdapter).showLoader()
                    }
                }
            }
        }
    }

    private fun navigateToFollowersAndFollowingFragment(shouldShowFollowersFragment: Boolean) {
        if (requestedUserId.isNotEmpty()) {
            // In fullscreen mode the followers screen is opened with openMyProfile set.
            fragmentNavigator?.showFollowersAndFollowing(
                frameId,
                requestedUserId,
                shouldShowFollowersFragment,
                addToBackStack = true,
                openMyProfile = shouldShowInnerFragmentsInFullscreen()
            )
        }
    }

    /**
     * True only when the fragment was created from a chat.
     */
    fun shouldShowInnerFragmentsInFullscreen(): Boolean = arguments?.getBoolean(ARG_IS_FROM_CHAT, false) == true

    /**
     * Picks the container that inner screens open in: the fullscreen container when opened from a
     * chat, otherwise the core one.
     */
    val frameId get() = (if (shouldShowInnerFragmentsInFullscreen()) R.id.containerFragmentLayout else R.id.core_container)

    private fun navigateToPost(postId: String) {
        fragmentNavigator?.showProfilePost(
            frameId,
            requestedUserId,
            postId,
            binding.user?.username,
            addToBackStack = true
        )
    }

    private fun setFollowingButtonClickListener() {

        binding.followingButton.bindClick {
            // The check skips the click if the fragment was detached before the tap was handled.
            if (isAdded && context != null) {
                if (isFollowed) {
                    // Unfollowing asks for confirmation first, while following happens at once.
                    // Both then reload the profile, which rebuilds the grid and resets offset.
                    ConfirmationDialog(
                        context = context,
                        message = String.format(
                            getString(R.string.are_you_sure_you_want_to_unfollow),
                            binding.user?.username ?: "?"
                        ),
                        positiveButtonText = getString(R.string.unfollow),
                        onPositiveClick = {
                            viewModel.unfollowUser(requestedUserId).observe(this@UserProfileFragment,
                                newObserver({ getProfileAndSetupUser() })
                            )
                        }, negativeButtonText = getString(R.string.cancel),

                        imageUrl = binding.user?.userPhoto
                    ).show()
                } else {
                    viewModel.followUser(requestedUserId).observe(this@UserProfileFragment,
                        newObserver({ getProfileAndSetupUser() })
                    )
                }
            }
        }
    }

    private fun setupFollowingButton() {
        binding.followingButton.visibility = View.VISIBLE
        // A followed profile gets the dark background, the bluish grey text and the "following"
        // label, while otherwise the button shows the blue "follow" style.
        if (isFollowed) {
            binding.followingButton.setBackgroundResource(R.drawable.round_black_bg)
            context?.resources?.getColor(R.color.bluish_grey)?.let {
                binding.followingButton.setTextColor(
                    it
                )
            }
            binding.followingButton.text = getString(R.string.following)
        } else {
            binding.followingButton.setBackgroundResource(R.drawable.round_blue_bg)
            context?.resources?.getColor(android.R.color.white)
                ?.let { binding.followingButton.setTextColor(it) }
            binding.followingButton.text = getString(R.string.follow)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalStore.removeListener(this)
    }

    /**
     * The parameter hides the field of the same name, so the field is only updated through
     * this.offset.
     */
    fun loadAdditionalPostPhotos(offset: Int): Boolean {
        // This flag stays set until the request succeeds or fails, so continued scrolling does not
        // send a duplicate request for the same offset.
        areProfilePhotosLoading = true
        viewModel.getAdditionalPhotosForProfile(requestedUserId, offset)
            .observe(this, newObserver({ postPhotos ->
                areProfilePhotosLoading = false
                val postPhotosArrayList: ArrayList<ProfilePhoto> = arrayListOf()
                if (postPhotos != null) {
                    postPhotosArrayList.addAll(postPhotos)
                }
                // Null results are added as an empty list, and the adapter also receives the
                // RecyclerView.
                adapter?.addPhotos(postPhotosArrayList, binding.photosRecyclerView)

                // Advances by the size of the page, e.g. 12 already shown plus 12 received gives
                // 24. A null result leaves it unchanged.
                this.offset += postPhotos?.size ?: 0

            }, onError = {
                areProfilePhotosLoading = false
            }, showLoading = false))

        return true
    }

    //#region chat related
    fun openChat(chatPerson: ChatParticipant) {
        // Returns early when the fragment is detached or has no view, because navigation would
        // fail then.
        if (!isAdded || view == null) return
        // id and _id both take the chat id. A missing user id becomes "" in userIds, so the list
        // always holds two entries.
        val conversationCreated = ChatObject(
            chatPhoto = chatPerson.photoUrl,
            chatName = chatPerson.username,
            chatText = chatPerson.lastMessage,
            chatDate = chatPerson.lastMessageTime,
            id = chatPerson.chatId,
            _id = chatPerson.chatId,
            userIds = listOf(chatPerson.userId ?: "", UserSessionManager.user?.id ?: ""),
            receiverUserId = chatPerson.userId,
        )
        // This ChatViewModel is scoped to this fragment. The chat to show is handed over through
        // its businessModule before the chat screen opens in the fullscreen container.
        val viewModel = ViewModelProviders.of(this).get(ChatViewModel::class.java)
        viewModel.businessModule.currentChat = conversationCreated
        fragmentNavigator?.showChat(
            R.id.containerFragmentLayout,
            true
        )
    }

    //#endregion
}
