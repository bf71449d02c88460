/*
 * Shows trending posts for a country chosen in a spinner and relays every feed event (like,
 * comment, options, navigation) to the navigator, the view models or the host MainActivity. The
 * country picker drives loading: each selection stores the country and calls reloadTrending, which
 * builds a fresh FeedAdapter from the result. PostUpdateNotifier is registered only while the view
 * exists, so pushed updates and deletions reach whichever adapter is current. Successful likes are
 * counted in likesCount, and that count decides which dialog, rating prompt or offer to show.
 */
package com.lorvafen.trending.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.TrendingFragmentBinding
import com.lorvafen.feed.view.adapter.FeedAdapter
import com.lorvafen.feed.viewModel.FeedViewModel
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.trending.model.TrendingModel
import com.lorvafen.trending.viewModel.TrendingViewModel

import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.CoinAnimator
import unnamed.CoinIncreaseType
import unnamed.MessageDialog
import unnamed.DialogHelper
import unnamed.PostUpdateNotifier
import unnamed.InfoDialog
import unnamed.RewardNotifier
import unnamed.FeedEventsListener
import unnamed.Post
import unnamed.PostOptionsDialog
import unnamed.RandomSource
import unnamed.RatingPrompter
import unnamed.UserSessionManager
import unnamed.VideoRewardReason
import unnamed.RewardReasonHolder
import unnamed.bindClick
import unnamed.copyToClipboard

class TrendingFragment : BaseViewModelFragment<TrendingViewModel, TrendingFragmentBinding>(), FeedEventsListener {

    private var adapter: FeedAdapter? = null
    private var feedViewModel: FeedViewModel? = null

    /**
     * Holds the picker's display text; the localized world label stands for all countries and is
     * sent as an empty string.
     */
    private var selectedCountry: String = ""
    /**
     * Counts only likes whose request succeeded, because handleLikeCount runs in the success
     * observer; it starts at 0 for each fragment instance.
     */
    private var likesCount = 0

    // The 2nd like, every 5th like and every N-th like (from the config) each trigger a different prompt.
    private fun handleLikeCount() {
        likesCount += 1

        // Runs only on exactly the second like; if the session has no offer id, the dialog's
        // callback does nothing.
        if (likesCount == 2) {
            DialogHelper.showContinueDialog(context) {
                val offerId = UserSessionManager.getOffer()?.offerId
                if (offerId != null) {
                    ViewModelProviders.of(this).get(FeedViewModel::class.java).startOffer(offerId).observe(this, newObserver({
                        it.copyText()?.let { text -> copyToClipboard(text, context) }
                    }))
                }
            }
        } else if (likesCount % 5 == 0) {
            if (RatingPrompter.shouldShowPrompt()) {
                DialogHelper.showConfirmCancelDialog(activity)
            } else {
                showVideoForLikesDialog()
            }
        } else {
            // The limit falls back to 7 when there is no config. Example: like 14 gives 14 % 5 = 4
            // and 14 % 7 = 0, so RandomSource.show(4) runs if no rating prompt is due.
            val limit = UserSessionManager.getConfig()?.showOffersDialogIndex ?: 7

            if (likesCount % limit == 0 && !RatingPrompter.shouldShowPrompt()) {
                RandomSource.show(4)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched with this fragment as owner, so the lookup in handleLikeCount resolves to the
        // same FeedViewModel instance.
        feedViewModel = ViewModelProviders.of(this).get(FeedViewModel::class.java)
        // Paired with unregister in onDestroyView, so onPostUpdate and onPostDelete are only
        // delivered while the binding and adapter belong to a live view.
        PostUpdateNotifier.register(this)

        // The picker's item-selected listener is the only caller of reloadTrending, so posts are
        // loaded through the picker selection rather than directly here.
        setupCountriesPicker()

        // The info dialog's callback clears the trending cache when the cached data is no longer
        // valid.
        if (!TrendingModel.isCacheValid()) {
            InfoDialog(context) { TrendingModel.clearCache() }.create().show()
        }

        binding.infoIconView.bindClick {
            InfoDialog(context) {}.create().show()
        }
    }

    override fun onDestroyView() {
        PostUpdateNotifier.unregister(this)
        super.onDestroyView()
    }

    override fun getViewModelClass(): Class<TrendingViewModel> {
        return TrendingViewModel::class.java
    }

    override fun onTagSelected(tag: String) {
        var trendingTag = tag
        // Only a tag starting with "#" is trimmed and stripped: "#music " becomes "music", while "
        // #music" is passed through unchanged.
        if (trendingTag.startsWith("#")) {
            trendingTag = trendingTag.trim().removePrefix("#")
        }

        fragmentNavigator?.showFeed(R.id.mainContainer, trendingTag, -1, true)
    }

    override fun onOfferwallSelected() {
        Analytics.logEvent(AnalyticsEvent.OFFERS_CLICKED_LIST)
        (activity as MainActivity).setToolbarBackButton(true)
    }


    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): TrendingFragmentBinding {
        return TrendingFragmentBinding.inflate(inflater, container, false)
    }

    override fun onPostPressed(postId: String) {
        fragmentNavigator?.showPost(R.id.mainContainer, postId, false, false)
    }

    override fun onAddComment(postId: String) {
        onComment(postId)
    }

    override fun onLike(postId: String, tappedView: View, isDouble: Boolean, onRequestFinished: () -> Unit) {
        // onRequestFinished is called on both success and error so the caller's pending state
        // always ends; the error dialog is suppressed for likes.
        feedViewModel?.likePost(postId)?.observe(this, newObserver({
            val type = if (isDouble) CoinIncreaseType.DOUBLE_LIKE else CoinIncreaseType.LIKE
            handleLikeCount()
            onRequestFinished()
            CoinAnimator.showCoinIncrease(binding.rootLayout, tappedView, type)

            // A null or zero reward is reported through RewardNotifier; only a positive amount is
            // forwarded to MainActivity.
            if (it.reward != null && it.reward!! > 0.0) {
                (activity as MainActivity).onAdditionalReward(it.reward)
            } else {
                RewardNotifier.notifyNoReward()
            }
        }, onError = { onRequestFinished() }, showErrorDialog = false))
    }

    override fun onPostSeen(postId: String) {}

    override fun onUserSelected(ownerId: String) {
        fragmentNavigator?.showUserProfile(R.id.mainContainer, ownerId, true)
    }

    override fun onPostOptions(ownerUserId: String, postId: String, photoName: String, isMine: Boolean, postContent: String?) {
        // The four callbacks are, in order: report post, block profile, report profile and delete
        // post.
        PostOptionsDialog.show(context, isMine, postContent,
                { report: String ->
                    feedViewModel?.reportPost(postId, report)?.observe(this, newObserver({
                        MessageDialog(context) {}.show()
                    }))
                },
                {
                    feedViewModel?.blockProfile(ownerUserId)?.observe(this, newObserver({
                        showNeutralAlertDialog(getString(R.string.successful_block), getString(R.string.ok), false, cancelable = false, onButtonClick = {
                            (activity as? MainActivity)?.let {
                                // After a block, the activity finishes and relaunches with its own
                                // intent, so every screen is rebuilt.
                                it.finish()
                                it.startActivity(it.intent)
                            }
                        })
                    }))
                },
                { report: String ->
                    feedViewModel?.reportProfile(ownerUserId, report)?.observe(this, newObserver({
                        MessageDialog(context) {}.show()
                    }, onError = { MessageDialog(context) {}.show() }, showLoading = false))
                },
                {
                    // Deletion goes through this fragment's TrendingViewModel, not feedViewModel,
                    // and on success returns the activity to its root.
                    viewModel.deletePost(postId, photoName).observe(this, newObserver({
                        (activity as MainActivity).popToRoot()
                    }))
                })
    }

    override fun onComment(postId: String) {
        fragmentNavigator?.showPost(R.id.mainContainer, postId, true, false, true)
    }

    override fun onPostUpdate(post: Post?) {
        adapter?.updatePost(post)
    }

    override fun onLikesCheck(postId: String) {
        fragmentNavigator?.showLikes(R.id.mainContainer, postId, true)
    }

    override fun onPostDelete(postId: String) {
        adapter?.onPostDelete(postId)
    }



    private fun reloadTrending() {
        // Maps the world label back to an empty country string for the request.
        val country = if (selectedCountry != getString(R.string.world)) { selectedCountry } else { "" }

        // Each reload replaces both the layout manager and the adapter, so adapter is null until
        // the first result arrives and later always points to the newest list.
        viewModel.getTrendingPosts(country).observe(this, newObserver({ trendingPosts ->
            binding.trendingRecyclerView.layoutManager = LinearLayoutManager(context)

            adapter = FeedAdapter(2, 4,999, trendingPosts.toMutableList(), this, layoutInflater, true, 3)
            binding.trendingRecyclerView.adapter = adapter

            // The three empty-state views are shown together when no posts came back and hidden
            // together otherwise.
            if (trendingPosts.isEmpty()) {
                binding.emptyPostsImageView.visibility = View.VISIBLE
                binding.titleTextView.visibility = View.VISIBLE
                binding.infoTextView.visibility = View.VISIBLE
            } else {
                binding.emptyPostsImageView.visibility = View.GONE
                binding.titleTextView.visibility = View.GONE
                binding.infoTextView.visibility = View.GONE
            }
        }))
    }

    private fun setupCountriesPicker() {
        val countries: MutableList<String> = UserSessionManager.getConfig()?.countries ?: mutableListOf()
        // The world entry sits at index 0, which is also the fallback selection below.
        countries.add(0, getString(R.string.world))

        // A user without a country starts on the world entry.
        selectedCountry = UserSessionManager.getUser()?.country ?: getString(R.string.world)

        val countryAdapter: ArrayAdapter<String>? = context?.let { ArrayAdapter<String>(it, android.R.layout.simple_spinner_item, countries) }
        countryAdapter?.setDropDownViewResource(R.layout.simple_dropdown_item)
        binding.countriesPicker.adapter = countryAdapter

        // If the user's country is not in the configured list, selection falls back to index 0
        // (world).
        val spinnerPosition = if (countries.indexOf(selectedCountry) != -1) countries.indexOf(selectedCountry) else 0
        binding.countriesPicker.setSelection(spinnerPosition)

        binding.countriesPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, v: View?, position: Int, id: Long) {
                (v as TextView?)?.text = null

                selectedCountry = countries[position]
                binding.countryField.text = selectedCountry
                reloadTrending()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun showVideoForLikesDialog() {
        // Once the user picks the dialog's second option, isReviewPending is set and this dialog
        // is no longer shown while it stays true.
        if (!DialogHelper.isReviewPending) {
            DialogHelper.showWantMoreLikesDialog(context, {
                // The reason is stored before the ad plays so the reward it produces can be
                // matched to more likes.
                RewardReasonHolder.currentReason = VideoRewardReason.VIDEO_FOR_MORE_LIKES
                (activity as? MainActivity)?.playAd()
            }, { DialogHelper.isReviewPending = true })
        }
    }
}
