/*
 * Shows the people who follow a user, or whom the user follows, and lets the list be filtered by
 * username through a search box. onViewCreated reads the arguments that newInstance packed and
 * asks the view model for followers or following. On success it stores the result in personList
 * and calls searchEngineSetup, which builds the adapter and attaches a debounced text watcher. The
 * watcher writes searchPhrasePeople, and after a pause onNewPersonSearch filters personList on the
 * UI thread and switches between the list, the empty-state views and the no-results views. Follow
 * and unfollow requests arriving through UserActionListener go to the view model, and toolbar
 * counters follow UserSessionManager changes while the view exists.
 */
package com.lorvafen.profile.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.FollowersFollowingFragmentBinding
import com.lorvafen.feed.view.adapter.PersonAdapter
import com.lorvafen.profile.viewModel.ProfileViewModel
import com.lorvafen.shared.view.MainActivity
import java.util.Timer
import java.util.TimerTask
import unnamed.ConfirmationDialog
import unnamed.MainThreadRunner
import unnamed.Person
import unnamed.Config
import unnamed.User
import unnamed.UserActionListener
import unnamed.UserSessionManager
import unnamed.hideKeyboard
import unnamed.bindClick

class FollowersAndFollowingFragment : BaseViewModelFragment<ProfileViewModel, FollowersFollowingFragmentBinding>(),
    UserActionListener,
    UserSessionManager.Observer {

    companion object {
        private const val ARG_IS_FOR_FOLLOWERS = "isForFollowers"
        private const val ARG_USER_ID = "userId"
        private const val ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN = "shouldShowInnerFragmentsInFullscreen"

        /**
         * Packs the three values into the arguments bundle. onViewCreated reads the follower flag
         * and user id from it once, while the fullscreen flag is read again on every call to
         * shouldShowInnerFragmentsInFullscreen.
         */
        fun newInstance(
            userId: String,
            isForFollowers: Boolean,
            shouldShowInnerFragmentsInFullscreen: Boolean
        ): FollowersAndFollowingFragment {
            val fragment = FollowersAndFollowingFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_FOR_FOLLOWERS, isForFollowers)
            bundle.putString(ARG_USER_ID, userId)
            bundle.putBoolean(ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN, shouldShowInnerFragmentsInFullscreen)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Full unfiltered result of the last successful load. Search results are derived from it and
     * never written back, so clearing the search shows this list again.
     */
    var personList: List<Person> = ArrayList()
    var personAdapter: PersonAdapter? = null

    var searchPhrasePeople = ""
    /**
     * Compared with each new phrase in afterTextChanged so that text equal to the last handled
     * phrase does not start another search. It is overwritten by every phrase that does start one.
     */
    var latestSearchPhraseResultPerson = "latestSearchPhraseResultPerson"
    var isForFollowers = false
    var userId: String = ""
    /**
     * Timer of the pending debounced search. It is cancelled before a new one is scheduled and
     * again in onDestroyView.
     */
    private var searchTimer: Timer? = null
    private fun changeDefaultSearchViewsVisibility(visible: Boolean) {
        if (visible) {
            binding.searchResultsImageView.visibility = View.VISIBLE
            binding.searchResultsTextView.visibility = View.VISIBLE
        } else {
            binding.searchResultsImageView.visibility = View.GONE
            binding.searchResultsTextView.visibility = View.GONE
        }
    }

    /**
     * Posts to the UI thread because the debounce timer calls this from its own background thread.
     * Matching is a case-sensitive substring test on username: with phrase "An", "Anna" and "Dan"
     * do not both match, only "Anna". A blank phrase such as "  " restores the full list and lets
     * personList decide the empty state. Either branch hides the loader that scheduleSearch
     * showed.
     */
    fun onNewPersonSearch() {
        MainThreadRunner.runOnUiThread {
            if (searchPhrasePeople.isNotBlank()) {
                val matches = personList.filter {
                    it.username.contains(searchPhrasePeople, ignoreCase = false)
                }
                personAdapter?.updateList(matches)
                if (matches.isEmpty()) {
                    binding.personRecyclerView.visibility = View.GONE
                    onNoResultsFound()
                } else {
                    binding.personRecyclerView.visibility = View.VISIBLE
                    onResultsFound()
                }
                binding.searchAnimationLoaderView.visibility = View.GONE
            } else {
                binding.personRecyclerView.visibility = View.VISIBLE
                personAdapter?.updateList(personList)
                setupEmptyState(personList.isEmpty())
                changeDefaultSearchViewsVisibility(false)
                binding.searchAnimationLoaderView.visibility = View.GONE
            }
        }
    }

    /**
     * Puts the current phrase into the search box with the cursor at its end. searchEngineSetup
     * calls this before attaching its text watcher, so this setText does not start a search.
     */
    private fun onOptionSelect() {
        binding.searchEditText.setText(searchPhrasePeople)
        binding.searchEditText.setSelection(
            searchPhrasePeople.length
        )
        onPeopleSearchSelected()
        if (searchPhrasePeople.isNotEmpty()) {
            view?.hideKeyboard()
        }
    }

    /**
     * When the adapter is null, itemCount is null, which is not 0, so the phrase check still runs.
     */
    private fun onPeopleSearchSelected() {
        if (personAdapter?.itemCount != 0) {
            if (searchPhrasePeople.isNotBlank()) {
                binding.personRecyclerView.visibility = View.VISIBLE
                onResultsFound()
            }
        }
    }

    private fun onResultsFound() {
        changeDefaultSearchViewsVisibility(false)
    }

    /**
     * Runs on every successful load. It builds a fresh adapter over the loaded list, decides the
     * empty state from that list and attaches the search watcher.
     */
    private fun searchEngineSetup(
        followers: List<Person>
    ) {
        personAdapter = PersonAdapter(
            isForUsersLikes = false,
            isUserOwner = true,
            personList = followers,
            onReceivedLikeListener = this
        )
        binding.personRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.personRecyclerView.adapter = personAdapter
        onOptionSelect()
        setupEmptyState(followers.isEmpty())
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            // Delays the search until typing pauses
            val debounceMillis = 200L
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val isEmpty = editable.toString().isEmpty()
                if (isEmpty) {
                    binding.searchAnimationLoaderView.visibility = View.GONE
                }
                searchPhrasePeople = editable.toString()
                // Same non-empty phrase as last handled: no search is started, and the no-results
                // views are only shown again if the adapter is currently empty.
                if (latestSearchPhraseResultPerson == searchPhrasePeople && !isEmpty) {
                    if (personAdapter?.itemCount == 0) {
                        onNoResultsFound()
                    }
                } else {
                    // Cancelling first means only the last phrase typed within 200 ms is searched.
                    // For example, typing "a" then "ab" 100 ms apart filters only for "ab", 200 ms
                    // after the second keystroke. Empty text skips the delay and restores the full
                    // list at once.
                    searchTimer?.cancel()
                    if (isEmpty) {
                        onNewPersonSearch()
                    } else {
                        scheduleSearch(debounceMillis)
                    }
                    latestSearchPhraseResultPerson = searchPhrasePeople
                }
            }

            // Each search gets a new Timer. The local timer is captured so the task cancels its
            // own timer thread after running, even if searchTimer already points to a newer one.
            // The loader stays visible until onNewPersonSearch hides it.
            private fun scheduleSearch(delayMillis: Long) {
                val timer = Timer()
                searchTimer = timer
                binding.searchAnimationLoaderView.visibility = View.VISIBLE
                searchTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        this@FollowersAndFollowingFragment.onNewPersonSearch()
                        timer.cancel()
                    }
                }, delayMillis)
            }
        })
    }

    /**
     * An empty list hides the list view as INVISIBLE and shows the empty message. The message is
     * chosen from four strings by whether the signed-in user's id equals userId and by
     * isForFollowers. The find-people button is shown only when those ids match.
     */
    private fun setupEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.personRecyclerView.visibility = View.INVISIBLE
            binding.noFollowersImageView.visibility = View.VISIBLE
            binding.noFollowersTextView.visibility = View.VISIBLE
            binding.searchResultsImageView.visibility = View.GONE
            binding.searchResultsTextView.visibility = View.GONE
            if (UserSessionManager.user?.id == userId) {
                binding.findPeopleButton.visibility = View.VISIBLE
                if (isForFollowers) {
                    binding.noFollowersTextView.text = getString(R.string.no_followers_text_self)
                } else {
                    binding.noFollowersTextView.text = getString(R.string.no_followed_text_self)
                }
            } else {
                binding.findPeopleButton.visibility = View.INVISIBLE
                if (isForFollowers) {
                    binding.noFollowersTextView.text = getString(R.string.no_followers_text)
                } else {
                    binding.noFollowersTextView.text = getString(R.string.no_followed_text)
                }
            }
        } else {
            binding.personRecyclerView.visibility = View.VISIBLE
            binding.noFollowersImageView.visibility = View.INVISIBLE
            binding.noFollowersTextView.visibility = View.INVISIBLE
            binding.findPeopleButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides the empty-state views and the find-people button, then shows the search-specific image
     * and text. This keeps the empty-list and no-match messages from appearing together.
     */
    fun onNoResultsFound() {
        binding.noFollowersImageView.visibility = View.INVISIBLE
        binding.noFollowersTextView.visibility = View.INVISIBLE
        binding.findPeopleButton.visibility = View.INVISIBLE
        binding.searchResultsImageView.setImageResource(R.drawable.ic_you_rock_sec)
        binding.searchResultsTextView.text = getString(R.string.people_search_no_results_found)
        changeDefaultSearchViewsVisibility(true)
    }

    /**
     * Opens the profile in the container picked by getFrameId and passes the same fullscreen flag
     * on. onSuccess is not called here.
     */
    override fun onUserSelected(userId: String, onSuccess: () -> Unit) {
        view?.hideKeyboard()
        fragmentNavigator?.showUserProfile(getFrameId(), userId, true, shouldShowInnerFragmentsInFullscreen())
    }


    override fun getViewModelClass(): Class<ProfileViewModel>? {
        return ProfileViewModel::class.java
    }

    /**
     * Asks for confirmation first, with the username formatted into the title. Only the confirm
     * action calls the view model, and onSuccess is handed to the observer's success callback.
     * Cancel does nothing.
     */
    override fun onUnfollow(
        userId: String,
        username: String,
        userPhoto: String,
        onSuccess: () -> Unit
    ) {
        val title = getString(R.string.are_you_sure_you_want_to_unfollow).format(username)
        ConfirmationDialog(
            context,
            title,
            true,
            getString(R.string.unfollow),
            {
                viewModel.unfollowUser(userId)
                    .observe(this, newObserver(onSuccess = { onSuccess() }))
            },
            getString(R.string.cancel),
            {},
            imageUrl = userPhoto
        ).show()
    }

    override fun onFollow(
        userId: String,
        onSuccess: () -> Unit
    ) {
        // Unlike onUnfollow, this asks for no confirmation.
        viewModel.followUser(userId)
            .observe(this, newObserver(onSuccess = { onSuccess() }))
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FollowersFollowingFragmentBinding {
        return FollowersFollowingFragmentBinding.inflate(
            inflater, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.givvyToolbar.run { setEventsListener(activity as MainActivity) }
        binding.givvyToolbar.setAsLikesView(true)
        // Registered here and removed in onDestroyView, so onChange touches the binding only while
        // the view exists.
        UserSessionManager.addObserver(this)
        // Without arguments or a user id nothing is loaded and searchEngineSetup never runs.
        // userId and isForFollowers are set before the request because setupEmptyState reads them
        // when the result arrives.
        arguments?.let {
            val isForFollowersBundle = it.getBoolean(ARG_IS_FOR_FOLLOWERS)
            arguments?.getString(ARG_USER_ID)?.let { userIdFollowers ->
                userId = userIdFollowers
                isForFollowers = isForFollowersBundle
                if (isForFollowersBundle) {
                    viewModel.getFollowers(userId)
                        .observe(this, newObserver(onSuccess = { followers ->
                            personList = followers
                            searchEngineSetup(personList)
                        }))
                } else {
                    viewModel.getFollowing(userId)
                        .observe(this, newObserver(onSuccess = { followers ->
                            personList = followers
                            searchEngineSetup(personList)
                        }))
                }
            }
        }
        binding.findPeopleButton.bindClick {
            (activity as? MainActivity)?.navigateToSearch()
        }
    }

    /**
     * Chooses the container for the profile screens opened from this list, by the fullscreen
     * argument.
     */
    fun getFrameId(): Int {
        return if (shouldShowInnerFragmentsInFullscreen())
            R.id.fullscreenContentFrame
        else
            R.id.followersAndFollowingFrame
    }

    /**
     * Missing arguments or a missing flag both give false.
     */
    fun shouldShowInnerFragmentsInFullscreen(): Boolean {
        return arguments?.getBoolean(ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN, false) ?: false
    }

    override fun onDestroyView() {
        // Cancels any pending search before the view and its binding are released, together with
        // the observer removal below.
        searchTimer?.cancel()
        UserSessionManager.removeObserver(this)
        super.onDestroyView()
    }

    /**
     * A null user shows 0 coins and 0 likes.
     */
    override fun onChange(user: User?) {
        super<UserSessionManager.Observer>.onChange(user)
        binding.givvyToolbar.setCoinsCount((user?.credits ?: 0).toString())
        binding.givvyToolbar.setLikesCount(user?.likesLeft ?: 0)
    }


    /**
     * This and the following overrides only call the interface's own implementation and add
     * nothing.
     */
    override fun onConfigChanged(remoteConfig: Config?) {
        super<UserSessionManager.Observer>.onConfigChanged(remoteConfig)
    }

    override fun onCompleteSiteOffer() {
        super<UserSessionManager.Observer>.onCompleteSiteOffer()
    }

    override fun onEarnedCoins(amount: Long) {
        super<UserSessionManager.Observer>.onEarnedCoins(amount)
    }

    override fun onBalanceUpdated(balance: String?) {
        super<UserSessionManager.Observer>.onBalanceUpdated(balance)
    }

}
