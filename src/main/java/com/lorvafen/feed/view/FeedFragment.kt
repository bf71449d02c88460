package com.lorvafen.feed.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.util.managers.NpaLinearLayoutManager
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.FeedFragmentBinding
import com.lorvafen.feed.view.adapter.FeedAdapter
import com.lorvafen.feed.viewModel.FeedViewModel
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.shared.view.OurOfferwallFragment
import com.lorvafen.shared.viewModel.SharedViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.AdViewPool
import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.CoinAnimator
import unnamed.CoinIncreaseType
import unnamed.DialogHelper
import unnamed.ExternalLinks
import unnamed.OnEventsListener
import unnamed.FeedEventsListener
import unnamed.MessageDialog
import unnamed.Post
import unnamed.PostOptionsDialog
import unnamed.PostUpdateNotifier
import unnamed.RatingPrompter
import unnamed.RewardDialog
import unnamed.RewardNotifier
import unnamed.UserSessionManager
import unnamed.VideoRewardReason
import unnamed.RewardReasonHolder
import unnamed.VpnDetector
import unnamed.bindClick

/**
 * A [Fragment] that shows posts in a feed.
 */
class FeedFragment : BaseViewModelFragment<FeedViewModel, FeedFragmentBinding>(), FeedEventsListener {
    private var adapter: FeedAdapter? = null
    private var onEventsListener: OnEventsListener? = null
    /**
     * Number of posts received so far; used as the next pagination offset.
     */
    private var feedOffset = 0


    private var isFeedPostsLoading = false

    private var tagString: String? = null
    /**
     * -1 means nothing loaded yet; 0 means the last batch was empty.
     */
    private var lastPostsSize = -1
    private var excludeIds: MutableList<String> = ArrayList()
    /**
     * Anchor post ids already used for upward profile loads.
     */
    private var previousPostIds: MutableList<String> = ArrayList()
    private var likesCount = 0

    /**
     * Counts successful likes for this fragment instance only. The 2nd like shows the offer
     * dialog. Every 5th like (5, 10, 15...) shows the rating prompt when due, otherwise the
     * video-for-likes dialog.
     */
    fun handleLikeCount() {
        likesCount++;
        if(likesCount == 2) {
            DialogHelper.showContinueDialog(context) {
                UserSessionManager.getOffer()?.offerId?.let { offerId ->
                    viewModel.startOffer(offerId).observe(
                        this,
                        newObserver(
                            onSuccess = { response ->
                                response.url?.let {
                                    ExternalLinks.open(it, context)
                                }
                            }
                        )
                    )
                }
            }
        }  else if(likesCount % 5 == 0) {
          if(RatingPrompter.shouldShowPrompt()) {
              DialogHelper.showConfirmCancelDialog(activity)
          } else {
              showVideoForLikesDialog()
          }

        }
    }

    /**
     * Returns whether fullscreen mode should be used for the fragment's child fragments or not.
     * By default, the value is false.
     */
    fun shouldShowInnerFragmentsInFullscreen(): Boolean =
        arguments?.getBoolean(ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN, false) ?: false

    /**
     * Returns Id of the frame in which child fragments should be placed.
     */
    val frameId: Int
        /**
         * Fullscreen children go to R.id.fragment_container, others to
         * R.id.nested_fragment_container.
         */
        @IdRes
        get() = if (shouldShowInnerFragmentsInFullscreen())
            R.id.fragment_container
        else
            R.id.nested_fragment_container

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): FeedFragmentBinding {
        return FeedFragmentBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<FeedViewModel> =
        FeedViewModel::class.java


    /**
     * Downloads next batch of posts for this feed from the server.
     *
     * @param offset how many posts from the top should be skipped on the backend side (used for pagination)
     * @param isInitial whether this is the initial request or not (also decides whether the loader is shown)
     * @return false if the previous batch was empty, true otherwise
     */
    fun loadPosts(
        offset: Int,
        isTagFeed: Boolean = false,
        isInitial: Boolean = false,
        isProfile: Boolean = false,
        scrollToPost: Boolean = false,
        postId: String = "",
        tag: String = ""
    ): Boolean {
        // An empty last batch (size 0) stops all further requests, and the false return tells the
        // caller not to show the loader. The initial -1 lets the first call through.
        if (lastPostsSize == 0) {
            return false
        }

        isFeedPostsLoading = true

        if (isTagFeed) {
            viewModel.getTagPosts(tag, offset).observe(
                viewLifecycleOwner,
                newObserver(
                    onSuccess = { posts -> onFeedLoaded(isInitial, posts, isTagFeed) },
                    onError = { isFeedPostsLoading = false },
                    showLoading = isInitial
                )
            )
        } else {
            // For profile feeds, onFeedLoaded receives true as its scrollToPost argument and this
            // call's scrollToPost as atTop. An upward load (scrollToPost = true) therefore
            // prepends its batch.
            if(isProfile) {
                // Each anchor post id is recorded so the scroll listener never requests posts
                // before the same first post twice.
                previousPostIds.add(postId)

                // Profile pages are anchored on postId and skip excludeIds; offset is not sent on
                // this path. A missing profile id becomes "".
                viewModel.getProfilePosts(arguments?.getString(ARG_PROFILE_ID) ?: "", postId, excludeIds).observe(
                    viewLifecycleOwner,
                    newObserver(
                        onSuccess = { posts ->
                            for(post in posts) {
                                // Every received id is excluded from later profile requests, so
                                // pages from either direction don't repeat posts.
                                excludeIds.add(post.id)
                            }
                            onFeedLoaded(isInitial, posts, isTagFeed, true, scrollToPost)},
                        onError = { isFeedPostsLoading = false },
                        showLoading = isInitial
                    )
                )
            } else {
                viewModel.getFeed(offset).observe(
                    viewLifecycleOwner,
                    newObserver(
                        onSuccess = { posts -> onFeedLoaded(isInitial, posts, isTagFeed) },
                        onError = { isFeedPostsLoading = false },
                        showLoading = isInitial
                    )
                )
            }
        }


        return true
    }

    /**
     * Sets up the feed when its posts are loaded from the server.
     * Works for both initial feed loading and pagination.
     *
     * @param isInitial whether this is the initial feed setup or not
     * @param posts posts loaded from the server
     * @param scrollToPost used to scroll the user to the targeted post if profile feed
     * @param atTop whether the posts are added at the top of the list
     */
    private fun onFeedLoaded(isInitial: Boolean, posts: List<Post>, isTagFeed: Boolean, scrollToPost: Boolean = false, atTop:Boolean = false) {
        // feedOffset is the number of posts received so far. For example, batches of 10 and 10
        // make the next offset 20.
        feedOffset += posts.size
        if (isInitial) {
            // Each initial load replaces the layout manager and adapter and adds another scroll
            // listener.
            initialFeedSetup(posts, isTagFeed)
            if (scrollToPost) {
                adapter?.let { adapter ->
                    var postId: String? = arguments?.getString(ARG_POST_ID, "")
                    binding.feedRecyclerView.let { recyclerView ->
                        adapter.scrollToPost(postId, recyclerView)
                    }
                }
            }
        } else {
            adapter?.addPosts(posts.toMutableList(), atTop, binding.feedRecyclerView)
        }
        // Recorded for batches added at the bottom, so that a following empty one stops pagination
        // in loadPosts.
        if (!atTop) lastPostsSize = posts.size
        isFeedPostsLoading = false // hide the loader so that we can load the next batch when the loader appears again
    }

    /**
     * Sets up a feed when its posts are loaded first time.
     */
    private fun initialFeedSetup(posts: List<Post>, isTagFeed: Boolean) {
        // The scroll listener casts the layout manager to NpaLinearLayoutManager, so it must be
        // this type.
        binding.feedRecyclerView.layoutManager = NpaLinearLayoutManager(context)
        var tagPosition: Int = -1
        if(isTagFeed) {
            // Non-tag feeds pass -1.
            tagPosition = 4
        }
        adapter = FeedAdapter(2, 5, 999,posts.toMutableList(), this, layoutInflater, false, tagPosition)
        binding.feedRecyclerView.adapter = adapter

        // "infinite" scrolling
        binding.feedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val layoutManager = recyclerView.layoutManager ?: return
                val lastVisibleItemPosition = (layoutManager as NpaLinearLayoutManager).findLastVisibleItemPosition()
                val firstPostPosition = (recyclerView.layoutManager as NpaLinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                var postId: String? = null;

                // Position 0 fully visible means the top of the list. Only profile feeds load
                // upward here; other feeds return without checking the bottom loader on this
                // event.
                if(firstPostPosition == 0) {
                    arguments ?: return
                    arguments?.getString(ARG_PROFILE_ID) ?: return

                    postId = adapter?.getFirstPostId()

                    if(postId == null || previousPostIds.contains(postId)) return

                    // isProfile = true and scrollToPost = true, so the batch is inserted at the
                    // top of the list.
                    if(loadPosts(feedOffset, false, false, true, true, postId = postId)) {
                        // The loader is shown only when loadPosts actually sent a request.
                        adapter?.showLoader()
                    }
                } else if(adapter?.isLoaderViewRendered(lastVisibleItemPosition) == true && !isFeedPostsLoading) { // we already see the loader at the bottom of a list => load next batch
                    if(arguments?.getString(ARG_PROFILE_ID) != null && tagString == null) {
                        // Bottom paging for profiles is anchored on the last post and appended,
                        // since scrollToPost is false.
                        if(loadPosts(feedOffset, false, false, true, false, postId = adapter!!.getLastPostId())) {
                            adapter?.showLoader()
                        }
                    } else {
                        // Otherwise, the next page is requested by offset, from the
                        // tag's posts in a tag feed.
                        if(loadPosts(feedOffset, tagString != null, tag = tagString ?: "")) {
                            adapter?.showLoader()
                        }
                    }
                }
            }
        })
    }

    /**
     * Occurs when user selects a post's owner to open their profile.
     *
     * @param ownerId id of the post's owner user
     */
    override fun onUserSelected(ownerId: String) {
        fragmentNavigator?.showUserProfile(frameId, ownerId, true, shouldShowInnerFragmentsInFullscreen())
    }

    /**
     * Opens the likes screen of the post.
     *
     * @param postId
     */
    override fun onLikesCheck(postId: String) {
        fragmentNavigator?.showLikes(frameId, postId, true, shouldShowInnerFragmentsInFullscreen())
    }

    /**
     * Occurs when user taps on a post itself to view its details.
     *
     * @param postId
     */
    override fun onPostPressed(postId: String) {
        fragmentNavigator?.showPost(frameId, postId, false, false, true, false, shouldShowInnerFragmentsInFullscreen())

    }

    /**
     * Marks the post as seen.
     *
     * @param postId
     */
    override fun onPostSeen(postId: String) {
        viewModel.onPostSeen(postId)

    }

    /**
     * Opens the post with its comments.
     *
     * @param postId
     */
    override fun onComment(postId: String) {

        fragmentNavigator?.showPost(frameId, postId, true, false, true, false, shouldShowInnerFragmentsInFullscreen())
    }

    override fun onAddComment(postId: String) {
        onComment(postId)

    }

    /**
     * Occurs when user likes the post.
     *
     * @param postId id of the liked post
     * @param shouldSubscribe whether the like is shown as a double like
     * @param onRequestFinished called when the like request has finished
     */
    override fun onLike(
        postId: String,
        tappedView: View,
        shouldSubscribe: Boolean,
        onRequestFinished: (() -> Unit)
    ) {
        viewModel.likePost(postId).observe(
            this,
            newObserver(
                onSuccess = { response ->
                    val coinIncreaseType = if (shouldSubscribe) CoinIncreaseType.DOUBLE_LIKE else CoinIncreaseType.LIKE
                    CoinAnimator.showCoinIncrease(binding.rootLayout, tappedView, coinIncreaseType)
                    handleLikeCount();
                    onRequestFinished()
                    if(UserSessionManager.getUser()?.shouldShowWelcomeReward == true) {
                        // While the initial reward is still due, the welcome dialog replaces the
                        // per-like reward. Its negative action grants the reward through the
                        // activity-scoped SharedViewModel. A missing config gives empty title and
                        // text.
                        val builder = RewardDialog(context, UserSessionManager.getConfig()?.welcomeRewardTitle ?: "" , UserSessionManager.getConfig()?.welcomeRewardDesc ?: "", callback = { _ ->
                            val model:SharedViewModel? = activity?.run {
                                ViewModelProviders.of(this).get(SharedViewModel::class.java)
                            }
                            model?.giveInitialReward()
                        }, icon = resources.getDrawable(R.drawable.ic_confetti)
                        )
                        val dialog = builder.create()
                        dialog.show()
                    } else {
                        // Only a positive reward is forwarded to MainActivity. A null or zero
                        // reward shows the no-reward notice.
                        if(response.reward != null && response.reward!! > 0) {

                            (activity as MainActivity).onAdditionalReward(response.reward!!)

                        }  else {
                            RewardNotifier.notifyNoReward()
                        }
                    }

                },
                onError = {
                    onRequestFinished()
                },
                showLoading = false
            )
        )
    }

    /**
     * Occurs when user taps on an offerwall button.
     */
    override fun onOfferwallSelected() {
        Analytics.logEvent(AnalyticsEvent.OFFERS_CLICKED_LIST)
        // The offerwall tap is always logged. With an active VPN only an alert is shown, else the
        // app's own offerwall opens over the feed.
        if (context?.let { VpnDetector.isVpnConnected(it) } == true) {
            showNeutralAlertDialog(getString(R.string.turn_off_vpn))
        } else {
            val tag = OurOfferwallFragment::class.java.simpleName
            fragmentNavigator?.fragmentManager?.beginTransaction()
                ?.replace(frameId, OurOfferwallFragment(), tag)?.addToBackStack(tag)?.commitAllowingStateLoss()
        }
    }


    /**
     * Occurs when a post was deleted; removes it from the list.
     * @param postId
     */
    override fun onPostDelete(postId: String) {
        adapter?.onPostDelete(postId)
    }

    /**
     * Occurs when user selects the post options icon.
     * Shows a dialog with the post options.
     *
     * @param ownerUserId
     * @param postId
     * @param isOwner
     * @param link
     */
    override fun onPostOptions(ownerUserId: String, postId: String, photoName: String, isOwner: Boolean, link: String?) {
        PostOptionsDialog.show(
            ctx = context,
            isOwner = isOwner,
            link = link,
            onReportPost = { reason ->
                val data = viewModel.reportPost(postId, reason)
                data.observe(
                    this,
                    newObserver(
                        onSuccess = { MessageDialog(context) { }.show() }
                    )
                )
            },
            onBlockUser = {

                viewModel.blockProfile(ownerUserId).observe(
                    this,
                    newObserver(
                        onSuccess = {
                            showNeutralAlertDialog(getString(R.string.successful_block), getString(com.tapjoy.sdk.R.string.ok), false, cancelable = false, onButtonClick = {
                                val activity = activity as? MainActivity
                                if (activity != null) {
                                    // The activity finishes and restarts with its own launching
                                    // intent, rebuilding the screen from scratch.
                                    activity.finish()
                                    activity.startActivity(activity.intent)
                                }
                            })
                        },
                    )
                )
            },
            onReportUser = { reason ->
                val data =
                    viewModel.reportProfile(ownerUserId, reason)
                data?.observe(
                    this,
                    newObserver(
                        onError = { MessageDialog(context) { }.show() },
                        onSuccess = { MessageDialog(context) { }.show() },
                        showErrorDialog = false
                    )
                )
            },
            onDeletePost = {
                val data = viewModel.deletePost(postId, photoName)
                data.observe(
                    this,
                    newObserver(
                        onSuccess = {
                            (activity as MainActivity).popToRoot()
                        }
                    )
                )
            }
        )
    }

    override fun onTagSelected(tag: String) {
        // A tag selected inside a post may start with "#", which is removed before opening its feed
        var tag = tag
        // Trimming applies only when the tag starts with "#". For example, "#food " becomes
        // "food".
        if (tag.startsWith("#"))
            tag = tag.trim().removePrefix("#")

        // A post count of -1 makes the tag feed hide its count text.
        fragmentNavigator?.showFeed(R.id.nested_fragment_container, tag, -1, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getOfferwallForAndroidUser().observe(
            this,
            newObserver(
                onSuccess = { },
                showErrorDialog = false,
                showLoading = false
            )
        )
        val activity = activity
        if (activity != null) {
            // The ad pool is initialised unless shouldShowOurAds is true. That includes a missing
            // config.
            if(UserSessionManager.getConfig()?.shouldShowOurAds != true) {
                AdViewPool.init(activity)
            }

        }

        // Tag mode is checked before profile mode, so a tag feed created with a profile id still
        // shows as a tag feed.
        if(arguments?.getBoolean(ARG_IS_FOR_TAGS) == true){
            binding.earnMoreCoinsBackground.visibility = View.GONE
            binding.earnMoreCoinsTextView.visibility = View.GONE
            tagString = arguments?.getString(ARG_TAG)

            // newTagFeed always stores the count. The value is null only when arguments are
            // missing.
            val postCount = arguments?.getInt(ARG_POST_COUNT)
            tagString?.let { tagString ->
                loadPosts(0, true, true, tag = tagString)
            }

            binding.tagInfoContainer.visibility = View.VISIBLE
            // -1 means the count is unknown and hides the text.
            if(postCount != -1) {
                binding.tagCountTextView.text = String.format(getString(R.string.posts_placeholder), postCount)
            } else {
                binding.tagCountTextView.visibility = View.GONE
            }
            binding.tagNameTextView.text = "#"+tagString

            binding.rootLayout.setBackgroundColor(binding.rootLayout.resources.getColor(R.color.feed_bg))
            // 60dp is converted to pixels with rounding. For example, density 2.625 gives 157.5 +
            // 0.5 = 158px.
            binding.feedRecyclerView.setPadding(0, (60 * resources.displayMetrics.density + 0.5f).toInt(),0,0)
        } else if(arguments?.getString(ARG_PROFILE_ID) != null) {
            binding.rootLayout.setBackgroundColor(binding.rootLayout.resources.getColor(R.color.feed_bg))
            binding.givvyToolbarFeed.visibility = View.VISIBLE

            binding.backArrowImageView.bindClick {
                parentFragmentManager.popBackStack()
            }

            binding.feedRecyclerView.setPadding(0, (60 * resources.displayMetrics.density + 0.5f).toInt(),0,0)

            binding.usernameToolbarFeedTextView.text = arguments?.getString(ARG_PROFILE_NAME)

            arguments?.let{
                // An initial profile load always scrolls to ARG_POST_ID once loaded, because the
                // profile path passes scrollToPost = true to onFeedLoaded.
                loadPosts(feedOffset, false, true, true, false, it.getString(ARG_POST_ID, ""))

            }

        } else {
            setupOffersView()
            loadPosts(feedOffset, false, true)
        }

        val listener = onEventsListener

        if(listener?.isTutorialStarted() == true) {
            fragmentNavigator?.showTutorialPost(R.id.tutorial_container, "6047f2f05e6e5700045c1f4f")
            onEventsListener?.hideFeed()
        }

        // Paired with unregister in onDestroyView, so post updates only arrive while the view and
        // adapter exist.
        PostUpdateNotifier.register(this)
    }

    private fun setupOffersView() {
        binding.earnMoreCoinsBackground.visibility = View.VISIBLE
        binding.earnMoreCoinsTextView.visibility = View.VISIBLE
        binding.earnMoreCoinsBackground.setOnClickListener {
            if (context?.let { VpnDetector.isVpnConnected(it) } == true) {
                showNeutralAlertDialog(getString(R.string.turn_off_vpn))
                return@setOnClickListener
            }
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("offers_feed_click", null)
            }
        }
        // 20dp top padding in the main feed, converted the same way as the 60dp padding.
        binding.feedRecyclerView.setPadding(0, (20 * resources.displayMetrics.density + 0.5f).toInt(),0,0)
    }

    override fun onDestroyView() {
        PostUpdateNotifier.unregister(this)
        super.onDestroyView()
    }

    override fun onPostUpdate(post: Post?) {
        adapter?.updatePost(post)
    }

    override fun onStop() {
        viewModel.sendSeenPosts()
        super.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only if the host implements OnEventsListener. Otherwise the
        // tutorial check is skipped.
        if (context is OnEventsListener) {
            onEventsListener = context
        }
    }

    private fun showVideoForLikesDialog() {
        // Once the dialog's second action has set isReviewPending, this dialog is not shown again
        // while the flag stays true.
        if(DialogHelper.isReviewPending == true) return

        DialogHelper.showWantMoreLikesDialog(context, {
            RewardReasonHolder.currentReason = VideoRewardReason.VIDEO_FOR_MORE_LIKES
            val activity = activity as? MainActivity
            activity?.playAd()

        }, {
            DialogHelper.isReviewPending = true
        })
    }

    companion object {

        private const val ARG_PROFILE_ID = "profileId"
        private const val ARG_PROFILE_NAME = "profileName"
        private const val ARG_POST_ID = "postId"
        private const val ARG_TAG = "tag"
        private const val ARG_IS_FOR_TAGS = "isForTags"
        private const val ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN = "shouldShowInnerFragmentsInFullscreen"
        private const val ARG_POST_COUNT = "postCount"

        /**
         * Creates a new "tag" feed.
         *
         * @return FeedFragment
         */
        fun newTagFeed(tag: String, postCount: Int, profileId: String? = null): FeedFragment {
            val fragment = FeedFragment()
            val bundle = Bundle()
            profileId?.let {
                bundle.putString(ARG_PROFILE_ID, it)
            }
            // The profile id, if given, still makes the scroll listener load profile posts above
            // the first post of this tag feed.
            bundle.putBoolean(ARG_IS_FOR_TAGS, true)
            bundle.putString(ARG_TAG, tag)
            bundle.putInt(ARG_POST_COUNT, postCount)

            fragment.arguments = bundle

            return fragment
        }

        /**
         * Creates a new feed with the posts of a profile.
         *
         * @return FeedFragment
         */
        fun newProfileFeed(profileId: String?, postId: String?, profileName: String?): FeedFragment {
            val fragment = FeedFragment()
            val bundle = Bundle()

            // Without a profile id no profile arguments are stored, so the fragment opens as a
            // main feed, still with fullscreen inner fragments.
            profileId?.let {
                bundle.putString(ARG_PROFILE_NAME, profileName)
                bundle.putString(ARG_PROFILE_ID,profileId)
                bundle.putString(ARG_POST_ID, postId)

            }
            bundle.putBoolean(ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN, true)
            fragment.arguments = bundle

            return fragment
        }
    }

}
