/*
 * Shows one post with its paged comments and a comment box, loaded through FeedViewModel.
 * onViewCreated reads the bundle built by newInstance and fetches the post. Only after the post
 * arrives does it build the PostAdapter and request comments, and the adapter calls back into this
 * fragment through the interaction listener methods. The fields post, adapter, commentsOffset and
 * areCommentsLoading carry the paging state, while commentIdInThread and commentInThreadUsername
 * decide whether sendComment posts a top-level comment or a threaded reply. When the outside-user
 * argument is set, a login prompt replaces the toolbar and most interaction callbacks return
 * early.
 */
package com.lorvafen.feed.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.util.managers.NpaLinearLayoutManager
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.PostFragmentBinding
import com.lorvafen.feed.view.adapter.PostAdapter
import com.lorvafen.feed.viewModel.FeedViewModel
import com.lorvafen.shared.view.MainActivity
import unnamed.CoinAnimator
import unnamed.CoinIncreaseType
import unnamed.RewardNotifier
import unnamed.PostOptionsDialog
import unnamed.PostInteractionListener
import unnamed.Post
import unnamed.PostUpdateListener
import unnamed.PostUpdateNotifier
import unnamed.ToastManager
import unnamed.User
import unnamed.UserSessionManager
import unnamed.hideKeyboard

class PostFragment : BaseViewModelFragment<FeedViewModel, PostFragmentBinding>(),
    PostInteractionListener, PostUpdateListener, UserSessionManager.Observer {

    /**
     * Set through setPost from the getPost observers and read by getComments and sendComment,
     * which do nothing while it is still null.
     */
    private var post: Post? = null
    /**
     * Created in setupPostRecycler once the first post arrives; before that every adapter?. call
     * is a no-op.
     */
    private var adapter: PostAdapter? = null
    /**
     * Non-null while the user is replying to a comment; sendComment uses it to pick the threaded
     * request and clears it after a successful send.
     */
    private var commentIdInThread: String? = null
    var commentInThreadUsername: String? = null
    /**
     * Stops the scroll listener from starting another page request while one is in flight;
     * getComments sets it to true, and both the success and the error callbacks reset it.
     */
    private var areCommentsLoading = false
    /**
     * Offset of the last requested comment page, advanced by INITIAL_COMMENTS_LIMIT per page: 0,
     * then 10, then 20.
     */
    private var commentsOffset = 0

    override fun getViewModelClass(): Class<FeedViewModel> {
        return FeedViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session observer lives from onCreate to onDestroy, while the PostUpdateNotifier
        // registration is tied to the view's lifetime.
        UserSessionManager.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        UserSessionManager.removeObserver(this)
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView so onPostUpdate is no longer delivered after the
        // view is torn down; pairs with the register call at the end of onViewCreated.
        PostUpdateNotifier.unregister(this)
        super.onDestroyView()
    }

    /**
     * For outside users, back pops this fragment, opens the introduction in the fullscreen frame
     * and consumes the event; otherwise it returns false so default back handling runs.
     */
    override fun onBackPressed(): Boolean {
        view?.hideKeyboard()
        if (arguments?.getBoolean(ARG_OUTSIDE_USER) == true) {
            fragmentManager?.popBackStack()
            fragmentNavigator?.showIntroduction(
                R.id.fullscreenFrame,
                true,
                false
            )
            return true
        }
        return false
    }

    override fun onTagSelected(tag: String) {
        if (arguments?.getBoolean(ARG_OUTSIDE_USER) == true) {
            return
        }
        // Only a leading "#" is stripped from the tag
        val correctTag = if (tag.startsWith("#")) {
            // The trim only happens in this branch: "#cats " becomes "cats", while " #cats" does
            // not start with "#" and is passed on unchanged.
            tag.trim().removePrefix("#")
        } else {
            tag
        }
        fragmentNavigator?.showFeed(frameId, correctTag, -1, true)
    }

    override fun onUserSelected(ownerId: String) {
        if (arguments?.getBoolean(ARG_OUTSIDE_USER) == true) {
            return
        }
        fragmentNavigator?.showUserProfile(
            frameId,
            ownerId,
            true,
            shouldShowInnerFragmentsInFullscreen()
        )
    }

    override fun onLikesCheck(postId: String) {
        if (arguments?.getBoolean(ARG_OUTSIDE_USER) == true) {
            return
        }
        fragmentNavigator?.showLikes(
            frameId,
            postId,
            true,
            shouldShowInnerFragmentsInFullscreen()
        )
    }

    override fun onPostOptions(
        ownerUserId: String,
        postId: String,
        photoName: String,
        isPostOwnedByUser: Boolean,
        object_url: String?
    ) {
        if (arguments?.getBoolean(ARG_OUTSIDE_USER) == true) {
            return
        }
        // The dialog receives four actions in order: report post, block profile, report profile
        // and delete post, each wired to its own view-model call.
        PostOptionsDialog.show(
            context, isPostOwnedByUser, object_url,
            { reason ->
                viewModel.reportPost(postId, reason).observe(this,
                    newObserver({
                        ToastManager(context, {}).showSuccessToast()
                    })
                )
            },
            {
                viewModel.blockProfile(ownerUserId).observe(this,
                    newObserver({
                        showNeutralAlertDialog(
                            getString(R.string.successful_block),
                            getString(R.string.ok),
                            false,
                            cancelable = false,
                            onButtonClick = {
                                val activity = activity
                                if (activity is MainActivity) {
                                    // After a block, MainActivity is finished and started again
                                    // with its own intent, so its screens are rebuilt.
                                    activity.finish()
                                    activity.startActivity(activity.intent)
                                }
                            }
                        )
                    })
                )
            },
            { reason ->
                viewModel.reportProfile(ownerUserId, reason)?.observe(this,
                    newObserver(onSuccess = {
                        ToastManager(context, {}).showSuccessToast()
                    }, onError = {
                        ToastManager(context, {}).showSuccessToast()
                    }, showErrorDialog = false)
                )
            },
            {
                // On successful deletion the activity pops back to its root screen, leaving this
                // post's screen.
                viewModel.deletePost(postId, photoName).observe(this,
                    newObserver({
                        (activity as MainActivity).popToRoot()
                    })
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val focusOnAddingComment = arguments?.getBoolean(ARG_SHOULD_FOCUS_ON_ADDING_COMMENT, false)
        val isExternalOpening = arguments?.getBoolean(ARG_IS_EXTERNAL_OPENING)
        if (arguments?.getBoolean(ARG_OUTSIDE_USER) == true) {
            binding.notLoggedInContainer.visibility = View.VISIBLE
            binding.notLoggedInToolbar.visibility = View.VISIBLE
            setupLoginButtons()

            // Converts 60dp to pixels for the top padding. For example, at density 3.0 the value
            // is 60 * 3.0 + 0.5 = 180.5, which toInt truncates to 180; the added 0.5 makes that
            // truncation round to the nearest pixel.
            val toolbarHeight = 60 // dp
            val scale = resources.displayMetrics.density
            val padding = (toolbarHeight * scale + 0.5f)
            binding.postRecyclerView.setPadding(0, padding.toInt(), 0, 0)

            binding.givvyToolbar.visibility = View.GONE
        } else {
            binding.givvyToolbar.visibility = View.VISIBLE
            binding.givvyToolbar.setEventsListener((activity as MainActivity))
            binding.givvyToolbar.setAsLikesView(true)
        }
        // The empty default applies when the key is missing, so postId is null only when there are
        // no arguments at all.
        val postId = arguments?.getString(ARG_POST_ID, "")
        postId?.let {
            // Checked before getPost is called so the loading indicator appears only when no
            // cached copy exists.
            val hasPostInCache = viewModel.hasPostInCache(it)
            viewModel.getPost(it)
                .observe(
                    viewLifecycleOwner,
                    newObserver(
                        {
                            // The order matters: setPost must run first, because setupPostRecycler
                            // and getComments both read the post field.
                            setPost(it)
                            setupPostRecycler()
                            getComments()
                        },
                        showLoading = !hasPostInCache
                    )
                )
            // When a cached copy was available, a second request fetches the current version; its
            // observer only replaces the stored post field.
            if (hasPostInCache) {
                viewModel.getUpdatedPost(it)
                    .observe(
                        viewLifecycleOwner,
                        newObserver(
                            {
                                setPost(it)
                            }
                        )
                    )
            }
            // Binds the signed-in user and loads their photo into the avatar beside the comment
            // box, showing the placeholder until it loads.
            val currentUser = UserSessionManager.getUser()
            currentUser?.let { user ->
                binding.user = user
                context?.let { context ->
                    Glide.with(context)
                        .load(currentUser.photo)
                        .placeholder(R.drawable.placeholder_avatar)
                        .into(binding.ownerPhoto)
                }
            }
        }
        // The stored flag can be null when there are no arguments, hence the comparison with true.
        if (focusOnAddingComment == true) {
            startTyping()
        }
        setupCommentTextWatcher()
        setCommentsListener()
        binding.sendCommentButton.setOnClickListener {
            sendComment()
        }
        // Registered last, after the view and its listeners are set up; it is unregistered in
        // onDestroyView.
        PostUpdateNotifier.register(this)
    }

    /**
     * Requests one page of comments starting at offset and passes the result to
     * adapter.updateComments; the initial load uses the default offset of 0.
     */
    private fun getComments(
        offset: Int = 0
    ) {
        areCommentsLoading = true
        post?.id?.let {
            viewModel.getAllCommentsOnPost(it, offset)
                .observe(
                    viewLifecycleOwner,
                    newObserver({
                        adapter?.updateComments(it.toMutableList())
                        areCommentsLoading = false
                    }, onError = {
                        areCommentsLoading = false
                    }, showLoading = true)
                )
        }
    }

    private fun setCommentsListener() {
        binding.postRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.layoutManager == null) {
                    return
                }
                val lastCompletelyVisibleItemPosition =
                    (recyclerView.layoutManager as NpaLinearLayoutManager)
                        .findLastVisibleItemPosition()
                // When the adapter reports its loader row as visible and no request is pending,
                // the offset advances by one page and the next page is requested, for example from
                // 0 to 10.
                if (adapter?.isLoaderViewRendered(lastCompletelyVisibleItemPosition) == true &&
                    !areCommentsLoading
                ) {
                    commentsOffset += INITIAL_COMMENTS_LIMIT
                    getComments(commentsOffset)
                }
            }
        })
    }

    private fun setupCommentTextWatcher() {
        binding.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Comment length limit reached
                    if (it.count() >= 500) {
                        CoinAnimator.shakeView(binding.commentEditText)
                        Toast.makeText(context, getString(R.string.max_comment_length), Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setupLoginButtons() {
        binding.fbLoginButton.setOnClickListener {
            makeSocialLogin()
        }
        binding.gmailLoginButton.setOnClickListener {
            makeSocialLogin()
        }
    }

    private fun setupPostRecycler() {
        binding.postRecyclerView.layoutManager = NpaLinearLayoutManager(context)
        // The adapter starts with two empty lists that updateComments fills later; it stays null
        // if no post has been set.
        adapter = post?.let {
            PostAdapter(
                it,
                mutableListOf(),
                mutableListOf(),
                binding.postRecyclerView,
                this
            )
        }
        binding.postRecyclerView.adapter = adapter
    }

    private fun makeSocialLogin() {
        fragmentNavigator?.showIntroduction(
            R.id.fullscreenFrame,
            true,
            false
        )
    }

    private fun sendComment() {
        val comment = binding.commentEditText.text.toString()
        // Empty input only shakes the box; otherwise the send goes out as either a top-level
        // comment or a reply, depending on commentIdInThread.
        if (!TextUtils.isEmpty(comment)) {
            post?.id?.let { postId ->
                val updateUI: (Boolean) -> Unit = {
                    binding.commentEditText.text.clear()
                    binding.commentEditText.hideKeyboard()
                    if (!it) {
                        // After a top-level comment the list scrolls to position 1; after a reply
                        // the scroll position is left unchanged.
                        binding.postRecyclerView.smoothScrollToPosition(1)
                    }
                    binding.commentEditText.hint =
                        context?.resources?.getString(R.string.add_a_comment)
                    commentIdInThread = null
                    commentInThreadUsername = null
                }
                // For a top-level comment, the comments returned with the response go to
                // updateComments with the flag set to true.
                if (commentIdInThread.isNullOrEmpty()) {
                    viewModel.commentPost(postId, comment)
                        .observe(
                            viewLifecycleOwner,
                            newObserver({
                                adapter?.updateComments(it.comments, true)
                                updateUI(false)
                            })
                        )
                } else {
                    commentIdInThread?.let { threadId ->
                        val preparedForHtml = if (commentInThreadUsername.isNullOrEmpty()) {
                            comment
                        } else {
                            "<b>$commentInThreadUsername</b> $comment"
                        }
                        viewModel.commentPostOnThread(postId, preparedForHtml, threadId)
                            .observe(
                                viewLifecycleOwner,
                                newObserver({
                                    adapter?.addCommentInThread(it, threadId)
                                    updateUI(true)
                                })
                            )
                    }
                }
            }
        } else {
            CoinAnimator.shakeView(binding.commentEditText)
        }
    }

    override fun onCommentTapped(userId: String) {
        if (arguments?.getBoolean(ARG_OUTSIDE_USER) == true) {
            return
        }
        fragmentNavigator?.showUserProfile(
            frameId,
            userId,
            true,
            shouldShowInnerFragmentsInFullscreen()
        )
    }

    override fun onReplyTapped(commentId: String, username: String) {
        // The thread state is set before startTyping so the hint switches to the reply wording.
        commentIdInThread = commentId
        commentInThreadUsername = username
        startTyping(username)
    }

    private fun startTyping(
        username: String? = ""
    ) {
        // With no reply target the hint is the generic one; otherwise the reply_to_username string
        // is formatted with the given username.
        if (commentIdInThread.isNullOrEmpty()) {
            binding.commentEditText.hint =
                context?.resources?.getString(R.string.add_a_comment)
        } else {
            binding.commentEditText.hint =
                context?.resources?.getString(R.string.reply_to_username)?.format(username)
        }
        binding.commentEditText.requestFocus()
        // The safe cast yields null when there is no context or the service is missing, in which
        // case no keyboard is requested.
        val imm = context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.commentEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onChange(user: User?) {
        super.onChange(user)
        // A null user shows 0 coins and 0 likes left.
        binding.givvyToolbar.setCoinsCount((user?.credits ?: 0L).toString())
        binding.givvyToolbar.setLikesCount(user?.likesLeft ?: 0)
    }

    override fun onLike(
        postId: String,
        tappedView: View,
        isDoubleLike: Boolean,
        onRequestFinished: () -> Unit
    ) {
        // Outside users get no callback at all, so onRequestFinished is not invoked on this path.
        if (arguments?.getBoolean(ARG_OUTSIDE_USER) == true) {
            return
        }
        viewModel.likePost(postId)
            .observe(
                this,
                newObserver(
                    {
                        val coinIncreaseType =
                            if (isDoubleLike) CoinIncreaseType.DOUBLE_LIKE else CoinIncreaseType.LIKE
                        // onRequestFinished runs on both success and error, so the caller is
                        // always told the request ended.
                        onRequestFinished()
                        CoinAnimator.showCoinIncrease(binding.rootLayout, tappedView, coinIncreaseType)
                        val additionalReward = it.reward
                        // A null reward and a reward of 0 are handled the same way, both going to
                        // notifyNoReward.
                        if (additionalReward != null && additionalReward > 0) {
                            (activity as MainActivity).onAdditionalReward(additionalReward)
                        } else {
                            RewardNotifier.notifyNoReward()
                        }
                    },
                    onError = {
                        onRequestFinished()
                    },
                    showLoading = true
                )
            )
    }

    override fun onCommentDelete(senderId: String, commentId: String, isPostOwnedByUser: Boolean) {
        // The comment is deleted only after the user confirms, and it is removed from the adapter
        // only once the request succeeds.
        showNeutralAlertDialog(
            getString(R.string.remove_comment_desc),
            getString(R.string.ok),
            true,
            cancelable = true,
            onButtonClick = {
                viewModel.deleteComment(commentId, isPostOwnedByUser)
                    .observe(
                        this,
                        newObserver(
                            onSuccess = {
                                adapter?.removeComment(commentId)
                            }
                        )
                    )
            },
            onCancelClick = {}
        )
    }

    override fun onPostDelete(postId: String) {}

    /**
     * Called through PostUpdateNotifier; a null or empty comment list leaves the shown comments as
     * they are.
     */
    override fun onPostUpdate(post: Post?) {
        adapter?.updatePost(post)
        val comments = post?.comments
        if (!comments.isNullOrEmpty()) {
            adapter?.updateComments(comments)
        }
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): PostFragmentBinding {
        return PostFragmentBinding.inflate(inflater, container, false)
    }

    fun onCommentDeleted(postId: String, commentId: String) {
    }

    companion object {
        private const val ARG_POST_ID = "postId"
        private const val ARG_SHOULD_FOCUS_ON_ADDING_COMMENT = "focusOnAddingComment"
        private const val ARG_IS_EXTERNAL_OPENING = "isExternalOpening"
        private const val ARG_OUTSIDE_USER = "isOutsideUser"
        private const val ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN =
            "shouldShowInnerFragmentsInFullscreen"
        /**
         * Page size for comment paging; it is the step added to commentsOffset for each further
         * page.
         */
        const val INITIAL_COMMENTS_LIMIT = 10

        /**
         * Builds the argument bundle that every arguments?.getBoolean or getString read in this
         * fragment depends on.
         */
        fun newInstance(
            postId: String,
            shouldFocusOnAddingComment: Boolean,
            isExternalOpening: Boolean,
            isOutsideUser: Boolean,
            shouldShowInnerFragmentsInFullscreen: Boolean
        ): PostFragment {
            val bundle = Bundle()
            bundle.putString(ARG_POST_ID, postId)
            bundle.putBoolean(ARG_SHOULD_FOCUS_ON_ADDING_COMMENT, shouldFocusOnAddingComment)
            bundle.putBoolean(ARG_IS_EXTERNAL_OPENING, isExternalOpening)
            bundle.putBoolean(ARG_OUTSIDE_USER, isOutsideUser)
            bundle.putBoolean(ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN, shouldShowInnerFragmentsInFullscreen)
            val fragment = PostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setPost(post: Post?) {
        this.post = post
    }

    fun getPost() = post
    fun getAdapter() = adapter

    fun setAdapter(adapter: PostAdapter?) {
        this.adapter = adapter
    }

    fun shouldShowInnerFragmentsInFullscreen(): Boolean {
        // Returns false when there are no arguments or the key is missing.
        return arguments?.getBoolean(ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN, false) == true
    }
    /**
     * Picks the container that the navigation calls use: the fullscreen frame when the argument is
     * set, otherwise the short feed frame.
     */
    val frameId get() = if (shouldShowInnerFragmentsInFullscreen()) {
        R.id.fullscreenViewsFrame
    } else {
        R.id.shortFeedItems
    }
}
