/*
 * Shows the signed-in user's profile screen: counters, balance, a three-column grid of posts that
 * starts with an upload slot, and an onboarding walkthrough. On view creation it subscribes to the
 * session manager, ad manager, post listeners, notification bus and follow store, then loads the
 * profile through the view model. onDestroyView drops all of those subscriptions. An upload goes
 * from a chooser dialog through a camera permission check to a camera or gallery launch, and local
 * broadcast receivers registered in onStart bring the chosen image back to open post creation. Two
 * countdown timers and the paging state (offset and loading flag) live in fields shared by the
 * callbacks below.
 */
package com.lorvafen.profile.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.util.BroadcastReceiverUtil
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.ProfileFragmentBinding
import com.lorvafen.profile.viewModel.ProfileViewModel
import com.lorvafen.shared.services.NewPostNotificationWorker
import com.lorvafen.shared.view.customViews.GivvyToolbar

import unnamed.AdListener
import unnamed.AdManager
import unnamed.AdProvider
import unnamed.MessageDialog
import unnamed.CameraGalleryUtil
import unnamed.PermissionHelper
import unnamed.ConfirmationDialog
import unnamed.ConfirmDialog
import unnamed.ConfirmTutorialDialog
import unnamed.FollowStore
import unnamed.ImagePreloader
import unnamed.InfoType
import unnamed.MainThreadRunner
import unnamed.OnEventsListener
import unnamed.ProfilePhoto
import unnamed.PhotoTutorialDialog
import unnamed.PostListener
import unnamed.PostPhoto
import unnamed.PostPhotoType
import unnamed.PostType
import unnamed.PostPhotoListener
import unnamed.TimeFormatter
import unnamed.NotificationsBus
import unnamed.NotificationsListener
import unnamed.UploadPhotoOption
import unnamed.UploadTutorialDialog
import unnamed.User
import unnamed.UserSessionManager
import unnamed.RewardReasonHolder
import unnamed.VideoRewardReason
import unnamed.bindClick

class ProfileFragment : BaseViewModelFragment<ProfileViewModel, ProfileFragmentBinding>(),
    UserSessionManager.Observer, PostListener, PostPhotoListener, NotificationsListener,
    FollowStore.FollowChangeListener, AdListener {

    /**
     * Choice made in the upload chooser; it must be set before the permission request, because the
     * permissions receiver later calls onCameraAccessGranted, which reads it to pick camera or
     * gallery.
     */
    private var uploadPhotoOption: UploadPhotoOption = UploadPhotoOption.GALLERY
    /**
     * Countdown to the next like; stays null while no countdown runs, and handleLikesCountdown
     * only creates a new timer when it is null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown to the next allowed post; startTimer cancels and replaces it on every call, so at
     * most one runs.
     */
    private var nextPostTimer: CountDownTimer? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    private var imageFromCameraBroadcastReceiver: BroadcastReceiver? = null
    private var imageFromGalleryBroadcastReceiver: BroadcastReceiver? = null
    private var onEventsListener: OnEventsListener? = null
    private var adapter: ProfilePhotosAdapter? = null
    /**
     * Set while an additional-photos request is in flight; the scroll listener checks it so
     * reaching the bottom repeatedly does not fire duplicate page requests.
     */
    private var areProfilePhotosLoading = false
    /**
     * Guards onStart against registering the three receivers twice; onDestroyView clears it after
     * unregistering them.
     */
    private var areReceiversRegistered = false
    /**
     * Number of real posts already in the grid, used as the paging offset; reset by initPhotos on
     * each profile load and advanced by each loaded page.
     */
    private var offset: Int = 0

    override fun getViewModelClass(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater, container: ViewGroup
    ): ProfileFragmentBinding {
        return ProfileFragmentBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a host that implements OnEventsListener is kept; otherwise the field stays null and
        // every tutorial check below falls back to false.
        if (context is OnEventsListener) {
            onEventsListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each registration made here has a matching removal in onDestroyView, so the fragment
        // stops getting user, ad, post, notification and follow callbacks once its view is gone.
        UserSessionManager.addObserver(this)
        AdManager.addAdListener(this)
        viewModel.businessModule.postListeners.add(this)

        NotificationsBus.register(this)
        FollowStore.instance.addListener(this)

        // Sets the bell icon from the cached session user before any bus event arrives; with no
        // user it shows the plain icon.
        onNotificationsUpdate(UserSessionManager.getUser()?.hasNewNotification ?: false)

        // Only this first load passes true, so only this load's error path calls
        // setupProfileDetailsView with true; later reloads pass false.
        getProfileAndSetupUser(true)

        setupListeners()

        val isTutorialStarted = onEventsListener?.isTutorialStarted() ?: false

        // During onboarding the profile walkthrough overlay is drawn first, and the host is then
        // asked to show its feed.
        if (isTutorialStarted) {
            startProfileTutorialStep()

            onEventsListener?.showFeed()
        }
    }

    override fun onDestroyView() {
        UserSessionManager.removeObserver(this)
        AdManager.removeAdListener(this)
        viewModel.businessModule.postListeners.remove(this)
        NotificationsBus.unregister(this)
        FollowStore.instance.removeListener(this)

        // Receivers are only unregistered when an activity is still attached; if it is null, the
        // registered flag keeps its value and the next onStart skips registration.
        activity?.let { activity ->
            broadcastReceiver?.let {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(it)
            }
            imageFromCameraBroadcastReceiver?.let {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(it)
            }
            imageFromGalleryBroadcastReceiver?.let {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(it)
            }
            areReceiversRegistered = false
        }
        super.onDestroyView()
    }

    /**
     * Each call starts a new profile request and, on success, rebinds the user, restarts the likes
     * countdown, rebuilds the photo grid and its adapter, and reinstalls the scroll listener. It
     * is used for the first load and again after deletes, follow changes and uploads.
     */
    private fun getProfileAndSetupUser(showInspector: Boolean = false) {
        UserSessionManager.getUser()?.let {
            viewModel.getProfile(it.id).observe(
                this, newObserver(onSuccess = { userProfile ->
                    binding.user = userProfile
                    setupProfileDetailsView(false)
                    binding.balanceAmountTextView.text = it.userBalanceWithCurrency

                    userProfile.userPhoto?.let {
                        // The inner it is the profile photo URL; the outer it, the session user,
                        // is still used for the balance text just above.
                        setPhoto(it)
                    }

                    setupAndHandleLikesTimer()

                    userProfile.postPhotos?.let { posts ->
                        initPhotos(posts as MutableList<PostPhoto>, userProfile.canUploadNewPost ?: false, userProfile.isMaxPosts)
                    }
                    binding.profileScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        // Load the next page once the scroll view reaches its bottom
                        if (binding.profileScrollView.getChildAt(binding.profileScrollView.childCount - 1).bottom - (binding.profileScrollView.height + binding.profileScrollView.getScrollY()) <= 0) {
                            // A layout manager that is not a GridLayoutManager gives position -1,
                            // which is passed to the adapter's loader check as is.
                            val layoutManager = binding.photosRecyclerView.layoutManager
                            val lastVisibleItemPosition =
                                (layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: -1
                            // A page is requested only when the last visible grid cell is the
                            // adapter's loader cell and no request is pending. Example: child
                            // bottom 2400, view height 1800, scrollY 600 gives 2400 - 2400 = 0, so
                            // the bottom is reached and the loader check runs.
                            if ((binding.photosRecyclerView.adapter as? ProfilePhotosAdapter)?.isLoaderViewRendered(
                                    lastVisibleItemPosition
                                ) == true
                            ) {
                                if (!areProfilePhotosLoading) {
                                    // loadAdditionalPostPhotos always returns true, so the loader
                                    // is shown whenever a request is started.
                                    if (loadAdditionalPostPhotos(offset)) {
                                        (binding.photosRecyclerView.adapter as ProfilePhotosAdapter).showLoader()
                                    }
                                }
                            }
                        }
                    })
                    // The list already holds the added "add photo" slot at this point
                    val postsSize: Int? = userProfile.postPhotos?.size
                    when (postsSize) {
                        // Because initPhotos inserted the upload slot into this same list, a size
                        // of 1 means zero real posts. A null list never reaches initPhotos, so
                        // both cases hide the grid and show the add-first-photo holder.
                        null, 0, 1 -> {
                            binding.photosRecyclerView.visibility = View.GONE
                            binding.addFirstPhotoHolder.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.photosRecyclerView.visibility = View.VISIBLE
                            binding.addFirstPhotoHolder.visibility = View.GONE
                        }
                    }
                }, onError = {
                    setupProfileDetailsView(showInspector)
                })
            )
        }

        // Runs on every call whether or not a user is signed in, and fills the earned-after-time
        // labels from the session config.
        UserSessionManager.getConfig()?.let { config ->
            binding.likesEarnedTextView.text = config.likesEarnedAfterTimeLeft
            binding.followsEarnedTextView.text = config.followsEarnedAfterTimeLeft
        }
    }

    /**
     * Refreshes the like count when the likes countdown ends; errors are observed without a
     * dialog.
     */
    private fun getUserLikes() {
        viewModel.getUserLikes().observe(
            this, newObserver(showErrorDialog = false)
        )
    }

    /**
     * Wires the three countdown outcomes to the timer label: the pending-likes text when no
     * countdown applies, formatted remaining time on each tick, and a likes refresh when the
     * countdown runs out.
     */
    private fun setupAndHandleLikesTimer() {
        handleLikesCountdown({
            binding.rechargeTimerTextView.text = getString(R.string.home_pending_likes)
        }, { time ->
            binding.rechargeTimerTextView.animate().alpha(1.0f).setDuration(1000)
            binding.rechargeTimerTextView.text = time
        }, {
            getUserLikes()
        })
    }

    private fun navigateToFollowersAndFollowingFragment(isFollowers: Boolean) {
        UserSessionManager.getUser()?.let { user ->
            fragmentNavigator?.showFollowersAndFollowing(
                R.id.fragmentContainer, user.id, isFollowers, true
            )
        }
    }

    /**
     * The icon and the amount next to it are bound to the same action for each counter, so either
     * one opens the same info dialog or list.
     */
    private fun setupListeners() {
        binding.withdrawButton.bindClick {
            fragmentNavigator?.showExchange(R.id.fragmentContainer, true)
        }

        binding.editProfileButton.bindClick {
            fragmentNavigator?.showEditProfile(R.id.fragmentContainer, true)
        }

        binding.notificationsImageView.bindClick {
            // Opening notifications ends the walkthrough with false, which hides the overlay
            // without telling the host to stop the tutorial.
            if (onEventsListener?.isTutorialStarted() == true) {
                stopTutorial(false)
            }

            fragmentNavigator?.showNotifications(R.id.fragmentContainer, true)
        }


        binding.likesImageView.bindClick {
            createAndShowInfoDialog(InfoType.LIKES)
        }

        binding.likesAmountTextView.bindClick {
            createAndShowInfoDialog(InfoType.LIKES)
        }

        binding.followsImageView.bindClick {
            createAndShowInfoDialog(InfoType.FOLLOWS)
        }

        binding.followsAmountTextView.bindClick {
            createAndShowInfoDialog(InfoType.FOLLOWS)
        }

        binding.creditsImageView.bindClick {
            createAndShowInfoDialog(InfoType.CREDITS)
        }

        binding.creditsAmountTextView.bindClick {
            createAndShowInfoDialog(InfoType.CREDITS)
        }

        binding.balanceImageView.bindClick {
            createAndShowInfoDialog(InfoType.BALANCE)
        }

        binding.balanceAmountTextView.bindClick {
            createAndShowInfoDialog(InfoType.BALANCE)
        }

        binding.rechargeTimerImageView.bindClick {
            createAndShowInfoDialog(InfoType.TIMER)
        }

        binding.rechargeTimerTextView.bindClick {
            createAndShowInfoDialog(InfoType.TIMER)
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

        binding.addFirstPhotoHolder.bindClick {
            showAddPhotoDialog()
        }
    }

    /**
     * The countdown runs only while the user has not reached max likes and a time is present.
     * Otherwise any running timer is cancelled and onFinish is called at once. The timer's own
     * finish calls onRetry, not onFinish.
     */
    private fun handleLikesCountdown(
        onFinish: () -> Unit, onTick: (String) -> Unit, onRetry: () -> Unit
    ) {
        val user = binding.user
        if (user == null) return
        if (user.haveMaxLikes != true && user.timeLeftToNextLike.isNotEmpty()) {
            // An existing timer is left running, so a new timeLeftToNextLike from a later refresh
            // is ignored until the current countdown ends.
            if (countDownTimer == null) {
                val l = if (user.timeLeftToNextLike.isNotEmpty()) {
                    // The value is read as milliseconds, which CountDownTimer expects. Example:
                    // "90000" ticks once per second from 90 s, and onTick shows 89, 88 and so on
                    // as formatted seconds. A non-numeric string makes toLong throw a
                    // NumberFormatException.
                    user.timeLeftToNextLike.toLong()
                } else 0L

                // A value of zero or less starts no timer and leaves the label unchanged.
                if (l > 0) {
                    countDownTimer = object : CountDownTimer(l, 1000) {
                        override fun onFinish() {
                            onRetry()

                            // Clearing the field lets the next setupAndHandleLikesTimer call, for
                            // example from onChange, create a fresh countdown.
                            countDownTimer?.cancel()
                            countDownTimer = null
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            val timeRemaming = TimeFormatter.formatSeconds(millisUntilFinished / 1000)
                            onTick(timeRemaming)
                        }
                    }
                    countDownTimer!!.start()
                }
            }
        } else {
            countDownTimer?.cancel()
            countDownTimer = null
            onFinish()
        }
    }

    private fun setPhoto(imgUrl: String) {
        // Nothing loads while the fragment is detached from a context; otherwise the photo goes
        // into the header view with a placeholder and is also passed to the preloader.
        context?.let {
            Glide.with(it).load(imgUrl).placeholder(R.drawable.ic_placeholder_purple_profile)
                .into(binding.userPhoto)

            ImagePreloader.preload(imgUrl)
        }
    }

    /**
     * Mutates the given list: it inserts the upload slot at index 0, which is why the caller's
     * later size check counts one extra entry. Entries with no type become regular posts so
     * onPostPhotoTapped can route them.
     */
    private fun initPhotos(
        postPhotos: MutableList<PostPhoto>, canUploadNewPost: Boolean, maxPosts: Boolean?
    ) {
        // Upload slot type, chosen in order: ADD_PHOTO when the server allows a post now,
        // PHOTO_WITH_VIDEO when the user may watch a video for a post and an interstitial or
        // rewarded video is ready, otherwise ADD_PHOTO_WITH_TIMER.
        val imgUrlType = when {
            canUploadNewPost -> {
                PostPhotoType.ADD_PHOTO
            }
            UserSessionManager.getUser()?.canWatchVideoForPost == true && AdManager.isInterstitialOrVideoRewardReady() -> {
                PostPhotoType.PHOTO_WITH_VIDEO
            }
            else -> {
                PostPhotoType.ADD_PHOTO_WITH_TIMER
            }
        }
        // Placeholder entry for the upload slot, with both strings empty; only its type is used
        // when it is tapped.
        val photo = PostPhoto("", "", imgUrlType)
        postPhotos.add(0, photo)

        for (image in postPhotos) {
            if (image.type == null) {
                image.type = PostPhotoType.POST_PHOTO
            }
        }
        val photos = ArrayList<ProfilePhoto>()
        photos.addAll(postPhotos)
        // The third argument is true only when maxPosts is exactly false; a null maxPosts passes
        // false, the same as true.
        adapter = ProfilePhotosAdapter(photos, this, maxPosts == false)
        binding.photosRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.photosRecyclerView.adapter = adapter

        // Each load resets the offset to the size of the first page. The upload slot is not a
        // post: 12 posts from the server give an offset of 12.
        offset = postPhotos.size - 1
    }

    /**
     * Receives the image from the camera or gallery receivers. It only acts when the shared
     * postType is POST, which showAddPhotoDialog sets, and it hands the bitmap and path to the
     * feed filter before opening post creation.
     */
    private fun navigateToCreatePost(imageUrl: String, image: Bitmap) {
        if (CameraGalleryUtil.postType == PostType.POST) {
            viewModel.businessModule.feedFilter.bitmap = image
            viewModel.businessModule.feedFilter.photoPath = imageUrl
            if (fragmentNavigator != null) {
                fragmentNavigator!!.showCreatePost(
                    0, R.id.createPostContainer, true
                )
            }
        }
    }

    private fun navigateToPost(postId: String) {
        fragmentNavigator?.showPost(
            R.id.fragmentContainer, postId, false, addToBackStack = true
        )
    }

    /**
     * Hides every overlay, arrow hint and explanation used by both walkthrough stages and the
     * notifications hint. The host is told to stop the tutorial only when isDataCollection is
     * true.
     */
    private fun stopTutorial(isDataCollection: Boolean = true) {
        binding.highlighterView.visibility = View.GONE
        binding.continueButton.visibility = View.GONE
        binding.notNowButton.visibility = View.GONE
        binding.profileViewShade.visibility = View.GONE
        binding.fingerSelectorActivityImageView.visibility = View.GONE
        binding.dataExplanationTextView.visibility = View.GONE
        binding.fingerSelectorPhotoImageView.visibility = View.GONE
        binding.dataPhotoExplanationTextView.visibility = View.GONE
        //top bar
        binding.likesImageView.elevation = 125f
        binding.likesAmountTextView.elevation = 125f
        binding.likesEarnedTextView.elevation = 125f
        binding.arrowForLikes.elevation = 125f
        binding.arrowForFollows.elevation = 125f
        binding.rechargeTimerImageView.elevation = 125f
        binding.rechargeTimerTextView.elevation = 125f
        binding.followsEarnedTextView.elevation = 125f
        binding.followsImageView.elevation = 125f
        binding.followsAmountTextView.elevation = 125f
        //end top bar
        binding.addFirstPhotoHolder.background = null
        binding.fingerSelectorNotificationsImageView.visibility = View.GONE
        binding.notificationsHighlighterView.visibility = View.GONE
        binding.notificationExplanationTextView.visibility = View.GONE

        if (isDataCollection) {
            onEventsListener?.stopTutorial()
        }
    }

    /**
     * First walkthrough stage: shade and highlighter behind the top bar, which is raised above
     * them, plus the activity hint and a continue button. Continue switches to the second stage:
     * top bar lowered to 5, upload holder raised, photo hint shown, a not-now button added, and
     * the scroll view moved to the bottom.
     */
    fun startProfileTutorialStep() {
        binding.addFirstPhotoHolder.setBackgroundResource(R.drawable.rect_shape_corners_10dp_blue_stroke_7dp)
        binding.highlighterView.visibility = View.VISIBLE
        binding.highlighterView.elevation = 115f
        binding.highlighterView.animate().alpha(1.0f)
        //top bar
        binding.likesImageView.elevation = 125f
        binding.likesAmountTextView.elevation = 125f
        binding.likesEarnedTextView.elevation = 125f
        binding.arrowForLikes.elevation = 125f
        binding.arrowForFollows.elevation = 125f
        binding.rechargeTimerImageView.elevation = 125f
        binding.rechargeTimerTextView.elevation = 125f
        binding.followsEarnedTextView.elevation = 125f
        binding.followsImageView.elevation = 125f
        binding.followsAmountTextView.elevation = 125f
        //end top bar
        binding.addFirstPhotoHolder.alpha = 0f
        binding.continueButton.visibility = View.VISIBLE
        binding.continueButton.elevation = 125f
        binding.continueButton.animate().alpha(1f)
        binding.continueButton.setOnClickListener {
            binding.continueButton.elevation = 5f
            binding.addFirstPhotoHolder.elevation = 125f
            binding.notNowButton.visibility = View.VISIBLE
            binding.notNowButton.animate().alpha(1f)
            binding.notNowButton.setOnClickListener {
                // Not-now runs two dialogs in a row, and only confirming the second one ends the
                // walkthrough and notifies the host.
                PhotoTutorialDialog(context, onConfirm = { result ->
                    ConfirmTutorialDialog(context, onConfirm = { confirmDialogResult ->
                        stopTutorial()
                    }).create().show()
                }).create().show()
            }
            binding.addFirstPhotoHolder.animate().alpha(1f)
            //top bar
            binding.likesImageView.elevation = 5f
            binding.likesAmountTextView.elevation = 5f
            binding.likesEarnedTextView.elevation = 5f
            binding.arrowForLikes.elevation = 5f
            binding.arrowForFollows.elevation = 5f
            binding.rechargeTimerImageView.elevation = 5f
            binding.rechargeTimerTextView.elevation = 5f
            binding.followsEarnedTextView.elevation = 5f
            binding.followsImageView.elevation = 5f
            binding.followsAmountTextView.elevation = 5f
            //end top bar
            binding.addFirstPhotoHolder.alpha = 0f
            binding.highlighterView.visibility = View.INVISIBLE
            binding.fingerSelectorActivityImageView.animate().alpha(0f)
            binding.dataExplanationTextView.alpha = 0f
            binding.fingerSelectorPhotoImageView.visibility = View.VISIBLE
            binding.fingerSelectorPhotoImageView.animate().alpha(1f)
            binding.dataPhotoExplanationTextView.visibility = View.VISIBLE
            binding.dataPhotoExplanationTextView.animate().alpha(1f)
            // Posted so the scroll runs after the layout changes above are laid out; scrolling
            // earlier would use the old content height.
            binding.profileScrollView.post {
                binding.profileScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
        binding.fingerSelectorActivityImageView.visibility = View.VISIBLE
        binding.fingerSelectorActivityImageView.elevation = 125f
        binding.fingerSelectorActivityImageView.animate().alpha(1f)
        binding.dataExplanationTextView.visibility = View.VISIBLE
        binding.dataExplanationTextView.animate().alpha(1f)
        binding.profileViewShade.visibility = View.VISIBLE
        binding.profileViewShade.animate().alpha(1f)
    }

    /**
     * Runs after an upload while the tutorial is active. Confirming the dialog highlights the
     * notifications icon by raising it to 125, above its highlighter at 111, and clicking it then
     * ends the walkthrough through stopTutorial(false).
     */
    private fun successfulUploadTutorial() {
        binding.dataPhotoExplanationTextView.visibility = View.GONE
        UploadTutorialDialog(context, onConfirm = { result ->
            binding.notificationsImageView.elevation = 125f
            binding.notificationsHighlighterView.visibility = View.VISIBLE
            binding.notificationsHighlighterView.elevation = 111f
            binding.notificationsHighlighterView.animate().alpha(1f)
            binding.fingerSelectorNotificationsImageView.visibility = View.VISIBLE
            binding.fingerSelectorNotificationsImageView.animate().alpha(1f)
            binding.notificationExplanationTextView.visibility = View.VISIBLE
            binding.notificationExplanationTextView.animate().alpha(1f)
        }).create().show()
    }

    /**
     * Called through the photo listener with the text view of the timer slot. It reads
     * timeLeftToNextPost from the bound user and returns when there is no user. An empty time
     * re-enables the add-first-photo holder at once; a positive millisecond value starts a
     * countdown that drives both the slot text and the holder label.
     */
    override fun startTimer(textView: TextView) {
        val user = binding.user
        val timeLeftToNextPost = user?.timeLeftToNextPost ?: return

        if (timeLeftToNextPost.isEmpty()) {
            binding.addPhotoTextView.text = getString(R.string.add_photo)
            binding.addFirstPhotoHolder.isEnabled = true
            nextPostTimer?.cancel()
            nextPostTimer = null
        } else {
            // Any earlier countdown is cancelled first, so repeated calls from rebinding never
            // leave two timers writing to the views.
            nextPostTimer?.cancel()
            nextPostTimer = null

            val l = if (timeLeftToNextPost.isNotEmpty()) {
                timeLeftToNextPost.toLong()
            } else 0L

            if (l > 0) {
                textView.animate().alpha(1.0f).setDuration(1000)
                nextPostTimer = object : CountDownTimer(l, 1000) {

                    override fun onFinish() {
                        try {
                            // When the wait ends the slot is switched to the uploadable type and
                            // the holder is re-enabled, so a post is possible without reloading
                            // the profile.
                            updateAddPhotoSlot(true)
                            binding.addPhotoTextView.text = getString(R.string.add_photo)
                            binding.addFirstPhotoHolder.isEnabled = true
                            nextPostTimer?.cancel()
                            nextPostTimer = null
                        } catch (e: Throwable) {
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Ticks that arrive after the fragment is detached are skipped, since
                        // getString needs an attached context.
                        if (!isAdded) return
                        try {
                            val str = TimeFormatter.formatSeconds(millisUntilFinished / 1000)
                            textView.text = str
                            binding.addFirstPhotoHolder.isEnabled = false
                            binding.addPhotoTextView.text = String.format(
                                getString(R.string.time_until_upload_photo), str
                            )
                        } catch (e: Exception) {

                        }
                    }
                }

                // The worker takes seconds, so the millisecond value is divided by 1000. Example:
                // 3600000 ms schedules work for 3600 s.
                NewPostNotificationWorker.scheduleNewPostWork(l / 1000)
                nextPostTimer?.start()
            }
        }
    }

    override fun onNotificationsUpdate(hasUnreadNotifications: Boolean) {
        if (hasUnreadNotifications) {
            binding.notificationsImageView.setImageResource(R.drawable.ic_notifications_orange)
        } else {
            binding.notificationsImageView.setImageResource(R.drawable.ic_notifications)
        }
    }

    /**
     * Routes a grid tap by slot type: the chooser for an open slot, an info dialog for a timed
     * slot, an offer to watch a video for the video slot, and the post screen for real posts that
     * have an id. Other types do nothing.
     */
    override fun onPostPhotoTapped(postPhoto: PostPhoto) {
        when (postPhoto.type) {
            PostPhotoType.ADD_PHOTO -> {
                showAddPhotoDialog()
            }
            PostPhotoType.ADD_PHOTO_WITH_TIMER -> {
                createAndShowInfoDialog(InfoType.PHOTO_TIMER)
            }
            PostPhotoType.PHOTO_WITH_VIDEO -> {
                ConfirmDialog(context,
                    getString(R.string.watch_video),
                    getString(R.string.watch_video_to_reduce_time),
                    okayAction = {
                        playAd()
                    },
                    drawable = context?.resources?.getDrawable(R.drawable.ic_picture_timer)
                ).create().show()
            }
            PostPhotoType.POST_PHOTO -> {
                postPhoto.postId?.let {
                    navigateToPost(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Stores the reward reason before showing the video, so onRewarded can tell that this reward
     * is meant to shorten the post wait.
     */
    private fun playAd() {
        RewardReasonHolder.currentReason = VideoRewardReason.VIDEO_FOR_REDUCE_PHOTO_TIME

        // When no video is shown, the toolbar's video control is updated and a no-ads message is
        // shown instead.
        if (AdManager.showRewardedVideo().isShown().not()) {
            requireView().findViewById<GivvyToolbar>(R.id.givvyToolbar)?.manageVideoVisibility()

            MessageDialog(context,
                getString(R.string.no_ads_available),
                getString(R.string.okay),
                false,
                "",
                true
            ).create().show()
        }
    }

    /**
     * Both choices store the option and then check the camera permission, the gallery choice
     * included. With permission the picker launches at once; otherwise the request result comes
     * back through the permissions receiver.
     */
    private fun showAddPhotoDialog() {
        ConfirmationDialog(context,
            getString(R.string.choose_image_upload_option),
            true,
            getString(R.string.gallery),
            {
                uploadPhotoOption = UploadPhotoOption.GALLERY
                if (PermissionHelper.hasCameraPermission(context)) {
                    onCameraAccessGranted()
                } else {
                    PermissionHelper.requestCameraPermission(activity)
                }
            },
            getString(R.string.camera),
            {
                uploadPhotoOption = UploadPhotoOption.CAMERA
                if (PermissionHelper.hasCameraPermission(context)) {
                    onCameraAccessGranted()
                } else {
                    PermissionHelper.requestCameraPermission(activity)
                }
            }).show()
        // Shared static state read by navigateToCreatePost; the image receivers only open post
        // creation while it is POST.
        CameraGalleryUtil.postType = PostType.POST
    }

    private fun setupProfileDetailsView(showInspector: Boolean) = Unit

    private fun onCameraAccessGranted() {
        when (uploadPhotoOption) {
            UploadPhotoOption.CAMERA -> CameraGalleryUtil.launchCamera(activity)
            UploadPhotoOption.GALLERY -> CameraGalleryUtil.launchGalleryPicker(activity)
        }
    }

    /**
     * Denied access only shows a toast; granted access reuses onCameraAccessGranted with the
     * stored upload option.
     */
    private fun createAndRegisterPermissionsReceiver() {
        broadcastReceiver = PermissionHelper.createReceiver(onAccessGranted = {
            onCameraAccessGranted()
        }, onAccessDenied = {
            Toast.makeText(context, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT)
                    .show()
        })
        BroadcastReceiverUtil.registerReceiver(
            broadcastReceiver, activity
        )
    }

    private fun createAndRegisterCameraReceiver() {
        // The image callback is moved to the main thread before navigating, since navigation
        // touches fragments and views.
        imageFromCameraBroadcastReceiver = CameraGalleryUtil.createCameraReceiver(null, false, successBlock = { path, image ->
            MainThreadRunner.runOnUiThread {
                navigateToCreatePost(
                    path, image
                )
            }
        })
        // Listens only for the camera action name; the gallery receiver below uses its own action,
        // so each result reaches one handler.
        BroadcastReceiverUtil.registerReceiver(
            imageFromCameraBroadcastReceiver, activity, IntentFilter("CameraTakePictureAction")
        )
    }

    private fun createAndRegisterGalleryReceiver() {
        imageFromGalleryBroadcastReceiver = CameraGalleryUtil.createGalleryReceiver(null, false, successBlock = { path, image ->
            MainThreadRunner.runOnUiThread {
                navigateToCreatePost(
                    path, image
                )
            }
        }
        )
        BroadcastReceiverUtil.registerReceiver(
            imageFromGalleryBroadcastReceiver,
            activity,
            IntentFilter("ImageFromGalleryAction")
        )
    }

    /**
     * Does nothing when the grid has no adapter yet, for example before the first profile load
     * succeeds.
     */
    fun updateAddPhotoSlot(serverCanUploadPost: Boolean) {
        (binding.photosRecyclerView.adapter as ProfilePhotosAdapter?)?.updateAddPhoto(serverCanUploadPost)

    }

    /**
     * Copies the session user's changed fields into the bound profile instead of reloading it. The
     * photo is reloaded only when its URL differs. Rebinding the user, updating the upload slot
     * and re-running the likes timer make the screen reflect the new values.
     */
    override fun onChange(currentUser: User?) {
        super.onChange(currentUser)
        val user = binding.user
        if (currentUser != null) {
            binding.balanceAmountTextView.text = currentUser.userBalanceWithCurrency
            // Missing likes and follows counts are stored as 0, while missing follower and
            // following counts leave the old values in place.
            user?.likesLeft = currentUser.likesLeft ?: 0
            user?.followsLeft = currentUser.followsLeft ?: 0
            if (!(user?.userPhoto).equals(currentUser.photo)) {
                user?.userPhoto = currentUser.photo
                setPhoto(currentUser.photo)
            }
            user?.setCredits(currentUser.credits)
            user?.username = currentUser.username
            user?.setName(currentUser.name)
            currentUser.followersCount?.let { count ->
                user?.followersCount = count
            }
            currentUser.followingCount?.let { count ->
                user?.followingCount = count
            }
            user?.balance = currentUser.balance
            user?.haveMaxLikes = currentUser.haveMaxLikes
            user?.timeLeftToNextLike = currentUser.timeLeftToNextLike
            user?.timeLeftToNextPost = currentUser.timeLeftToNextPost
            binding.user = user
            updateAddPhotoSlot(currentUser.canUploadNewPost)
            // Starts a new likes countdown only if none is running, since handleLikesCountdown
            // keeps an existing timer.
            setupAndHandleLikesTimer()
        }
    }

    /**
     * Deleting a post, a follow change and an upload all reload the full profile, which rebuilds
     * the grid and resets the paging offset.
     */
    override fun onDeletePostSuccessful() {
        getProfileAndSetupUser(false)
    }

    override fun onFollowChanges() {
        getProfileAndSetupUser(false)
    }

    override fun onUploadSuccessful() {
        getProfileAndSetupUser(false)

        val isTutorialStarted = onEventsListener?.isTutorialStarted() ?: false

        if (isTutorialStarted) {
            successfulUploadTutorial()
        }
    }

    /**
     * Starts with the coins text and icon, so a null or unlisted type also shows the coins dialog;
     * each listed type replaces all three values.
     */
    private fun createAndShowInfoDialog(type: InfoType?) {
        context?.let {
            var title = it.resources.getString(R.string.coins)
            var body = it.resources.getString(R.string.coins_desc)
            var icon = it.resources.getDrawable(R.drawable.ic_credit_illustration)

            when (type) {
                InfoType.CREDITS -> {
                    title = it.resources.getString(R.string.coins)
                    body = it.resources.getString(R.string.coins_desc)
                    icon = it.resources.getDrawable(R.drawable.ic_credit_illustration)
                }
                InfoType.BALANCE -> {
                    title = it.resources.getString(R.string.balance)
                    body = it.resources.getString(R.string.balance_desc)
                    icon = it.resources.getDrawable(R.drawable.ic_dollar_illustration)
                }
                InfoType.PHOTO_TIMER -> {
                    title = it.resources.getString(R.string.photo_countdown)
                    body = it.resources.getString(R.string.photo_countdown_desc)
                    icon = it.resources.getDrawable(R.drawable.ic_picture_timer_reduction)
                }
                InfoType.TIMER -> {
                    title = it.resources.getString(R.string.timer)
                    body = it.resources.getString(R.string.timer_desc)
                    icon = it.resources.getDrawable(R.drawable.ic_likes_timer)
                }
                InfoType.LIKES -> {
                    title = it.resources.getString(R.string.likes)
                    body = it.resources.getString(R.string.likes_desc)
                    icon = it.resources.getDrawable(R.drawable.ic_like_illustration)
                }
                InfoType.FOLLOWS -> {
                    title = it.resources.getString(R.string.follows)
                    body = it.resources.getString(R.string.follows_desc)
                    icon = it.resources.getDrawable(R.drawable.ic_follow_illustration)
                }
                else -> {}
            }

            ConfirmDialog(it, title, body, true, drawable = icon).create().show()
        }
    }

    /**
     * The offset argument is sent with the request, while the field of the same name is what grows
     * on success. Example: a first page of 12 posts gives offset 12, and a page of 12 more makes
     * it 24. An empty or null page leaves the offset unchanged and only clears the loading flag.
     */
    fun loadAdditionalPostPhotos(offset: Int): Boolean {
        // The flag is set before the request and cleared when it succeeds or fails. The scroll
        // listener skips new requests while it is set.
        areProfilePhotosLoading = true

        viewModel.getAdditionalPhotosForProfile(
            UserSessionManager.getUser()?.id ?: "", offset
        ).observe(
            this,
            newObserver(
                onSuccess = { posts ->
                    val list: MutableList<ProfilePhoto> = mutableListOf()
                    areProfilePhotosLoading = false

                    posts?.let { list.addAll(it) }
                    adapter?.addPhotos(list, binding.photosRecyclerView)

                    this.offset += posts?.size ?: 0
                }, onError = {
                    areProfilePhotosLoading = false
                }, showErrorDialog = false
            ))

        return true
    }

    override fun onStart() {
        super.onStart()

        // Registration happens once per view lifetime: the flag stays set across later onStart
        // calls until onDestroyView unregisters the receivers and clears it.
        if (!areReceiversRegistered) {
            createAndRegisterPermissionsReceiver()
            createAndRegisterCameraReceiver()
            createAndRegisterGalleryReceiver()
            areReceiversRegistered = true
        }
    }

    override fun onRewarded() {
        // Acts only on rewards for the reason set in playAd; rewards for other reasons are ignored
        // here.
        if (RewardReasonHolder.currentReason == VideoRewardReason.VIDEO_FOR_REDUCE_PHOTO_TIME) {
            viewModel.watchVideoForMorePosts().observe(
                this, newObserver(
                    onSuccess = { user: User ->
                    }
                )
            )
        }
    }

    override fun onAdLoad() = Unit

    override fun onAdLoaded() = Unit

    override fun onAdFailed(adProvider: AdProvider) = Unit

    companion object
}
