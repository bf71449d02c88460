/*
 * Drives a three-mode search screen: people and tags are searched from one shared text field, and
 * a third mode shows a paged feed of suggested posts. Keystrokes are debounced through a Timer
 * whose task moves back to the UI thread, queries the view model and fills PersonAdapter or
 * TagsAdapter, while a placeholder image and text show the start or no-results state. The segment
 * control calls onOptionSelect, which puts the phrase saved for that mode back into the field and
 * swaps which list is visible. The feed loads on the first visit to the posts mode and then pages
 * on scroll through loadPosts, which tracks the offset and an in-flight flag. Feed item callbacks
 * navigate, like, follow, report or block through the view model and the shared repository.
 */
package com.lorvafen.search.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.SearchFragmentBinding
import com.lorvafen.feed.view.adapter.FeedAdapter
import com.lorvafen.feed.view.adapter.PersonAdapter
import com.lorvafen.search.view.adapter.TagsAdapter
import com.lorvafen.search.viewModel.SearchViewModel
import com.lorvafen.shared.view.MainActivity
import java.util.Timer
import java.util.TimerTask
import unnamed.ActionResult
import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.CoinAnimator
import unnamed.CoinIncreaseType
import unnamed.ConfirmationDialog
import unnamed.FeedEventsListener
import unnamed.FeedLiveDataRepository
import unnamed.MainThreadRunner
import unnamed.MessageDialog
import unnamed.OnOptionSelectedListener
import unnamed.Post
import unnamed.PostByIdResponse
import unnamed.OnTagSelectedListener
import unnamed.PostOptionsDialog
import unnamed.PostUpdateNotifier
import unnamed.RewardNotifier
import unnamed.SearchOption
import unnamed.SearchResult
import unnamed.UserActionListener
import unnamed.hideKeyboard

/**
 * Passes itself as the listener to its person, tags and feed adapters, so item taps in those lists
 * land in the overrides below.
 */
class SearchFragment : BaseViewModelFragment<SearchViewModel, SearchFragmentBinding>(),
    UserActionListener, OnTagSelectedListener, FeedEventsListener {

    /**
     * Number of feed posts received so far; it is sent as the offset of the next page request and
     * grows by each page's size.
     */
    private var feedOffset = 0
    /**
     * True while a feed page request is in flight; the scroll listener checks it so one scroll
     * burst does not send several page requests.
     */
    private var isFeedPostsLoading = false
    /**
     * Set as soon as the first feed load starts and cleared if that load fails, so entering the
     * posts mode again retries.
     */
    private var isSuggestedFeedInitialized = false
    private var adapter: FeedAdapter? = null
    /**
     * Holds the pending debounced search; it is replaced on each scheduled search and cancelled on
     * each text change and in onDestroyView.
     */
    private var timer: Timer? = null

    /**
     * Current mode; the text watcher reads it to decide which phrase and which adapter a keystroke
     * belongs to.
     */
    var searchOption: SearchOption = SearchOption.PEOPLE
    var personAdapter: PersonAdapter? = null
    var tagsAdapter: TagsAdapter? = null
    /**
     * Phrases are kept per mode, so switching the segment restores what was typed in that mode.
     */
    var searchPhrasePeople = ""
    var searchPhraseTags = ""
    /**
     * Last phrase handed to a search in each mode, compared in the text watcher to skip repeat
     * queries.
     */
    var latestSearchPhraseResultPerson = "latestSearchPhraseResultPerson"
    var latestSearchPhraseResultTag = "latestSearchPhraseResultTag"
    /**
     * Size of the last feed page: -1 before any page arrives, and 0 once a page comes back empty,
     * which makes loadPosts refuse further requests.
     */
    private var lastPostsSize = -1

    override fun getViewModelClass() = SearchViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup)
            = SearchFragmentBinding.inflate(inflater, container, false)

    /**
     * Wires both result lists, the segment control and the debounced text watcher; it is called
     * from onViewCreated before any search can run.
     */
    private fun searchEngineSetup() {
        personAdapter = PersonAdapter(false, true, mutableListOf(), this)
        tagsAdapter = TagsAdapter(mutableListOf(), this)
        binding.personRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tagsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.personRecyclerView.adapter = personAdapter
        binding.tagsRecyclerView.adapter = tagsAdapter
        binding.searchOptionsSegment.setSelectedListener(object : OnOptionSelectedListener {
            override fun onRightSelected() {
                onOptionSelect(SearchOption.POSTS)
            }
            override fun onCenterSelected() {
                onOptionSelect(SearchOption.TAGS)
            }
            override fun onLeftSelected() {
                onOptionSelect(SearchOption.PEOPLE)
            }
        })
        // Start in the placeholder state that prompts for a search.
        onNothingSearched()
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            // Milliseconds to wait after the last keystroke before querying.
            private val DELAY = 450L
            override fun afterTextChanged(editable: Editable?) {
                val isEmpty = editable.toString().isEmpty()
                if (isEmpty) binding.searchAnimationLoaderView.visibility = View.GONE
                when(searchOption) {
                    SearchOption.PEOPLE -> {
                        searchPhrasePeople = editable.toString()
                        // onOptionSelect restores a saved phrase with setText, which fires this
                        // watcher again; when the phrase equals the last one searched, no query is
                        // sent and only the no-results placeholder is re-shown if the list is
                        // empty. Empty text is excluded here so that clearing the field always
                        // reaches the reset below.
                        if (latestSearchPhraseResultPerson == searchPhrasePeople && !isEmpty) {
                            if (personAdapter?.itemCount == 0) onNoResultsFound()
                            return
                        }
                        // Empty text runs the search at once, which takes its blank branch and
                        // shows the start placeholder; any other text waits DELAY ms. Example:
                        // typing a, n, n with less than 450 ms between keys leaves only the timer
                        // from the last n, so one query for "ann" is sent.
                        if (isEmpty) onNewPersonSearch()
                        else scheduleSearch(DELAY, true)
                        // Recorded when the search is scheduled, so a later switch back to this
                        // mode with the same phrase does not query again.
                        latestSearchPhraseResultPerson = searchPhrasePeople
                    }
                    SearchOption.TAGS -> {
                        searchPhraseTags = editable.toString()
                        if (latestSearchPhraseResultTag == searchPhraseTags && !isEmpty) {
                            if (tagsAdapter?.itemCount == 0) onNoResultsFound()
                            return
                        }
                        if (isEmpty) onNewTagSearch()
                        else scheduleSearch(DELAY, false)
                        latestSearchPhraseResultTag = searchPhraseTags
                    }
                    else -> {}
                }
            }
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs before afterTextChanged on each edit, so the previous pending search is dropped
            // before a new one is scheduled.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                timer?.cancel()
            }
            // Shows the loader right away; the task runs on the Timer's own thread, which is why
            // both search methods post their work to the UI thread.
            private fun scheduleSearch(delay: Long, isPeopleSearch: Boolean) {
                timer = Timer()
                binding.searchAnimationLoaderView.visibility = View.VISIBLE
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        if(isPeopleSearch) onNewPersonSearch()
                        else onNewTagSearch()
                    }
                }, delay)
            }
        })
    }

    /**
     * Queries people for the trimmed phrase and sets the list, placeholder and loader from the
     * result; a blank phrase skips the query and shows the start placeholder.
     */
    fun onNewPersonSearch() {
        // Reached from the Timer thread as well as the UI thread, while the view updates and the
        // observe call need the main thread.
        MainThreadRunner.runOnUiThread {
            if (!searchPhrasePeople.isBlank()) {
                viewModel.getPeople(searchPhrasePeople.trim())
                    .observe(this@SearchFragment, newObserver(
                        onSuccess = { result: SearchResult ->
                            val people = result.people
                            people?.let { personAdapter?.updateList(it) }
                            if(people.isNullOrEmpty()) {
                                // A null or empty result hides the list and shows the no-results
                                // placeholder; a null list does not reach updateList, so the
                                // adapter keeps its previous rows, just hidden.
                                binding.personRecyclerView.visibility = View.GONE
                                onNoResultsFound()
                            } else {
                                binding.personRecyclerView.visibility = View.VISIBLE
                                onResultsFound()
                            }
                            binding.searchAnimationLoaderView.visibility = View.GONE
                        },
                        onError = {
                            binding.searchAnimationLoaderView.visibility = View.GONE
                        },
                        showErrorDialog = false
                    ))
            } else {
                // A blank or whitespace-only phrase hides the list and the loader instead of
                // querying.
                binding.personRecyclerView.visibility = View.GONE
                binding.searchAnimationLoaderView.visibility = View.GONE
                onNothingSearched()
            }
        }
    }

    /**
     * Same flow as onNewPersonSearch, applied to tags through TagsAdapter and tagsRecyclerView.
     */
    fun onNewTagSearch() {
        MainThreadRunner.runOnUiThread {
            if (!searchPhraseTags.isBlank()) {
                viewModel.getTags(searchPhraseTags.trim()).observe(this@SearchFragment,
                    newObserver(
                        onSuccess = { result: SearchResult ->
                            val tags = result.tags
                            tags?.let { tagsAdapter?.updateList(it) }
                            if(tags.isNullOrEmpty()) {
                                binding.tagsRecyclerView.visibility = View.GONE
                                onNoResultsFound()
                            } else {
                                binding.tagsRecyclerView.visibility = View.VISIBLE
                                onResultsFound()
                            }
                            binding.searchAnimationLoaderView.visibility = View.GONE
                        },
                        onError = {
                            binding.searchAnimationLoaderView.visibility = View.GONE
                        },
                        showErrorDialog = false
                    ))
            } else {
                binding.tagsRecyclerView.visibility = View.GONE
                binding.searchAnimationLoaderView.visibility = View.GONE
                onNothingSearched()
            }
        }
    }

    /**
     * Handles a segment tap. For people and tags, setText fires the text watcher, whose
     * repeat-phrase check keeps the restored phrase from being searched again; the keyboard is
     * hidden only when there is a phrase whose results can be viewed.
     */
    private fun onOptionSelect(option: SearchOption) {
        searchOption = option
        when (option) {
            SearchOption.PEOPLE -> {
                searchOptionSetup()
                binding.searchEditText.setText(searchPhrasePeople)
                // Puts the cursor at the end of the restored phrase.
                binding.searchEditText.setSelection(searchPhrasePeople.length)
                onPeopleSearchSelected()
                if (searchPhrasePeople.isNotEmpty()) view?.hideKeyboard()
            }
            SearchOption.TAGS -> {
                searchOptionSetup()
                binding.searchEditText.setText(searchPhraseTags)
                binding.searchEditText.setSelection(searchPhraseTags.length)
                onTagsSearchSelected()
                if (searchPhraseTags.isNotEmpty()) view?.hideKeyboard()
            }
            // Posts mode has no text field; it shows the suggested feed instead.
            SearchOption.POSTS -> {
                onPostsSelected()
                view?.hideKeyboard()
            }
            else -> {}
        }
    }

    /**
     * Shared by the people and tags modes: brings back the text field and hides the feed.
     */
    private fun searchOptionSetup() {
        binding.searchEditText.visibility = View.VISIBLE
        binding.feedRecyclerView.visibility = View.GONE
    }

    private fun onPostsSelected() {
        // The flag is set right after the load starts, not when it succeeds, so repeated taps
        // before the first page arrives do not start a second initial load.
        if(!isSuggestedFeedInitialized) {
            loadPosts(feedOffset, true)
            isSuggestedFeedInitialized = true
        }
        binding.tagsRecyclerView.visibility = View.GONE
        binding.personRecyclerView.visibility = View.GONE
        binding.searchEditText.visibility = View.GONE
        binding.feedRecyclerView.visibility = View.VISIBLE
        // Hides the placeholder, which belongs only to the text search modes.
        onResultsFound()
    }

    private fun onPeopleSearchSelected() {
        binding.tagsRecyclerView.visibility = View.GONE
        // Shows the people list only when it has rows and a phrase; otherwise the placeholder
        // state left from before stays as it is.
        if (personAdapter?.itemCount != 0 && !searchPhrasePeople.isBlank()) {
            binding.personRecyclerView.visibility = View.VISIBLE
            onResultsFound()
        }
    }

    private fun onTagsSearchSelected() {
        binding.personRecyclerView.visibility = View.GONE
        // Same rule as the people mode: the tags list is shown only with rows and a non-blank
        // phrase.
        if (tagsAdapter?.itemCount != 0 && !searchPhraseTags.isBlank()) {
            binding.tagsRecyclerView.visibility = View.VISIBLE
            onResultsFound()
        }
    }

    private fun onResultsFound() {
        changeDefaultSearchViewsVisibility(false)
    }

    /**
     * Switches the shared placeholder to its no-results image and text and shows it.
     */
    fun onNoResultsFound() {
        binding.searchResultsImageView.setImageResource(R.drawable.no_search_results)
        binding.searchResultsTextView.text = getString(R.string.search_no_results_found)
        changeDefaultSearchViewsVisibility(true)
    }

    private fun onNothingSearched() {
        binding.searchResultsImageView.setImageResource(R.drawable.search_start)
        binding.searchResultsTextView.text = getString(R.string.search_start)
        changeDefaultSearchViewsVisibility(true)
    }

    /**
     * True shows the placeholder image and text, false hides both; the callers set the lists' own
     * visibility.
     */
    private fun changeDefaultSearchViewsVisibility(visibility: Boolean) {
        if (visibility) {
            binding.searchResultsImageView.visibility = View.VISIBLE
            binding.searchResultsTextView.visibility = View.VISIBLE
        }
        else {
            binding.searchResultsImageView.visibility = View.GONE
            binding.searchResultsTextView.visibility = View.GONE
        }
    }

    /**
     * Runs once, when the first feed page arrives; builds the adapter with that page and attaches
     * the scroll listener that drives paging.
     */
    private fun initialFeedSetup(list: List<Post>) {
        binding.feedRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = FeedAdapter(2, 5, 999, list.toMutableList(),
            this, layoutInflater, false, 2)
        binding.feedRecyclerView.adapter = adapter
        binding.feedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.layoutManager == null) {
                    return
                }
                val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager!!
                val lastVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Paging starts when the last visible row is the adapter's loader row and no
                // request is in flight; the loader is shown only if loadPosts actually sent a
                // request.
                val isPaginationNeeded = adapter?.isLoaderViewRendered(lastVisibleItemPosition) ?: false
                if (isPaginationNeeded && !isFeedPostsLoading) {
                    val isLoadPosts = loadPosts(feedOffset)
                    if (isLoadPosts) {
                        adapter?.showLoader()
                    }
                }
            }
        })
    }

    /**
     * Requests the suggested-feed page at offset. Returns false without a request once a page has
     * come back empty, and true otherwise. With init it shows the full-screen loader and builds
     * the adapter from the result; without it the page is appended to the existing adapter.
     * Example: a first page of 10 sets feedOffset to 10, so the next scroll asks for offset 10; a
     * page of 0 then sets lastPostsSize to 0 and paging stops.
     */
    fun loadPosts(offset: Int, init: Boolean = false): Boolean {
        if (lastPostsSize == 0) {
            return false
        }

        // Set before the request so the scroll listener does not send a second one.
        isFeedPostsLoading = true
        if (init) {
            binding.feedLoaderView.visibility = View.VISIBLE
        }
        viewModel.getSuggestedFeed(offset).observe(
            this,
            newObserver(
                onSuccess = { suggestedFeedResult: List<Post> ->
                    feedOffset += suggestedFeedResult.size
                    if (init) {
                        initialFeedSetup(suggestedFeedResult)
                        binding.feedLoaderView.visibility = View.GONE
                    } else {
                        adapter?.addPosts(suggestedFeedResult.toMutableList(), false, binding.feedRecyclerView)
                    }
                    lastPostsSize = suggestedFeedResult.size
                    isFeedPostsLoading = false
                },
                onError = {
                    isFeedPostsLoading = false
                    if (init) {
                        // A failed initial load clears the flag so the next visit to the posts
                        // mode tries again; a failed later page just lets the next scroll retry.
                        binding.feedLoaderView.visibility = View.GONE
                        isSuggestedFeedInitialized = false
                    }
                },
                showErrorDialog = false
            )
        )
        return true
    }

    /**
     * A tag picked from the tags list opens the feed for that tag at the given position.
     */
    override fun onTagSelected(tag: String, index: Int) {
        view?.hideKeyboard()
        fragmentNavigator?.showFeed(R.id.fragmentContainer, tag, index, true)
    }

    override fun onTagSelected(tag: String) {
        // Example: "#music " starts with # so it is trimmed and loses the prefix, giving "music";
        // a tag without a leading # is passed unchanged, and -1 is sent as the index.
        val tagId = if (tag.startsWith("#")) tag.trim().removePrefix("#") else tag

        fragmentNavigator?.showFeed(
            R.id.fragmentContainer, tagId, -1, true
        )
    }

    /**
     * The onSuccess callback is not invoked here; only the navigation happens.
     */
    override fun onUserSelected(userId: String, onSuccess: () -> Unit) {
        view?.hideKeyboard()
        fragmentNavigator
            ?.showUserProfile(R.id.fragmentContainer, userId, true)
    }

    override fun onUserSelected(ownerId: String) {
        fragmentNavigator?.showUserProfile(R.id.fragmentContainer, ownerId, true)
    }

    override fun onLikesCheck(postId: String) {
        fragmentNavigator?.showLikes(R.id.fragmentContainer, postId, true)
    }

    override fun onPostPressed(postId: String) {
        fragmentNavigator
            ?.showPost(R.id.fragmentContainer, postId, false, false)
    }

    override fun onPostSeen(postId: String) {
        viewModel.onPostSeen(postId)
    }

    /**
     * Applies a changed post to the feed adapter; nothing happens before the feed is built,
     * because adapter is still null.
     */
    override fun onPostUpdate(post: Post?) {
        adapter?.updatePost(post)
    }

    override fun onPostDelete(postId: String) {
        // do nothing
    }

    /**
     * Adding a comment opens the same post screen as onComment.
     */
    override fun onAddComment(postId: String) {
        onComment(postId)
    }

    override fun onComment(postId: String) {
        fragmentNavigator?.showPost(R.id.fragmentContainer, postId, true, false, true)
    }

    /**
     * On success the coin animation starts from the tapped view, with the double-like type when
     * isDoubleLike; a positive reward goes to MainActivity, while a null or zero reward triggers
     * the no-reward notice. onRequestFinished runs on both success and error, so the caller hears
     * back either way.
     */
    override fun onLike(postId: String, tappedView: View, isDoubleLike: Boolean, onRequestFinished: () -> Unit) {
        viewModel.likePost(postId).observe(
            this,
            newObserver(
                onSuccess = { response: PostByIdResponse ->
                    val animationType = if (isDoubleLike) CoinIncreaseType.DOUBLE_LIKE else CoinIncreaseType.LIKE
                    onRequestFinished()
                    CoinAnimator.showCoinIncrease(binding.rootLayout, tappedView, animationType)
                    val reward = response.reward
                    if (reward != null && reward > 0.0) (activity as MainActivity).onAdditionalReward(reward)
                    else RewardNotifier.notifyNoReward()
                },
                onError = { onRequestFinished() },
                showErrorDialog = false
            )
        )
    }

    override fun onUnfollow(
        userId: String,
        username: String,
        userPhoto: String,
        onSuccess: () -> Unit
    ) {
        // Asks for confirmation first; the unfollow request is sent only from the confirm button,
        // and onSuccess runs once that request succeeds. Cancel does nothing.
        ConfirmationDialog(context,
            String.format(getString(R.string.are_you_sure_you_want_to_unfollow), username),
            true,
            getString(R.string.unfollow),
            {
                viewModel.unfollowUser(userId).observe(
                    this,
                    newObserver(
                        onSuccess = { onSuccess() }
                    )
                )
            },
            getString(R.string.cancel),
            {},
            imageUrl = userPhoto
        ).show()
    }

    /**
     * Follows right away, with no confirmation, and calls onSuccess when the request succeeds.
     */
    override fun onFollow(userId: String, onSuccess: () -> Unit) {
        viewModel.followUser(userId).observe(this, newObserver(
            onSuccess = { onSuccess()}
        ))
    }

    override fun onOfferwallSelected() {
        Analytics.logEvent(AnalyticsEvent.OFFERS_CLICKED_LIST)
        (activity as MainActivity).setToolbarBackButton(true)
    }

    override fun onPostOptions(
        ownerUserId: String,
        postId: String,
        photoName: String,
        isOwnPost: Boolean,
        description: String?
    ) {
        // Each dialog option maps to one request; the report actions show a MessageDialog when
        // done, and a user report shows one on error as well.
        PostOptionsDialog.show(context,
            isOwnPost,
            description,
            //report post
            onReportPost =
            {
                viewModel.reportPost(postId, it).observe(
                    this,
                    newObserver(
                        onSuccess = {
                            val dialog = MessageDialog(context) {}
                            dialog.show()
                        }
                    )
                )
            },
            //block user
            onBlockUser = {
                FeedLiveDataRepository.blockProfile(ownerUserId).observe(this,
                    newObserver(
                        onSuccess = { _: ActionResult ->
                            val title = getString(R.string.successful_block)
                            val okMessage = getString(R.string.ok)
                            showNeutralAlertDialog(
                                title,
                                okMessage,
                                cancelable = false,
                                withCancelButton = false,
                                onButtonClick = {
                                    val mainActivity = activity as? MainActivity
                                    if (mainActivity != null) {
                                        // After a successful block the activity is finished and
                                        // started again from its own intent.
                                        mainActivity.finish()
                                        mainActivity.startActivity(mainActivity.intent)
                                    }
                                }
                            )
                        }
                    )
                )
            },
            //report user
            onReportUser = {
                FeedLiveDataRepository.reportProfile(ownerUserId, it)?.observe(this,
                    newObserver(
                        onSuccess = {
                            val dialog = MessageDialog(context) {}
                            dialog.show()
                        },
                        onError = {
                            val dialog = MessageDialog(context) {}
                            dialog.show()
                        },
                        showLoading = false
                    ))
            },
            //delete post
            onDeletePost = {
                viewModel.deletePost(postId, photoName).observe(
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

    /**
     * searchEngineSetup attaches the segment listener before the initial option is animated, and
     * this fragment then registers for post updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchEngineSetup()
        binding.searchOptionsSegment.animateSelectionOnInitialOption()
        PostUpdateNotifier.register(this)
    }

    /**
     * Unregisters and cancels any pending debounced search, so neither reaches this fragment after
     * its views are gone.
     */
    override fun onDestroyView() {
        PostUpdateNotifier.unregister(this)
        timer?.cancel()
        super.onDestroyView()
    }

}
