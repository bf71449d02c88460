/*
 * Shows who liked a post, using a post id and a fullscreen flag passed in as newInstance
 * arguments. Once the view exists, it asks FeedViewModel for all likes and fills a vertical
 * RecyclerView with a PersonAdapter, passing itself as the UserActionListener. Follow, unfollow
 * and profile taps from the adapter come back here. Follow and unfollow go to the view model and
 * report success through the caller's callback. A profile tap opens in the container chosen by the
 * fullscreen flag.
 */
package com.lorvafen.feed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.LikesFragmentBinding
import com.lorvafen.feed.view.adapter.PersonAdapter
import com.lorvafen.feed.viewModel.FeedViewModel
import unnamed.ConfirmationDialog
import unnamed.UserActionListener

class LikesFragment : BaseViewModelFragment<FeedViewModel, LikesFragmentBinding>(), UserActionListener {

    /**
     * Recomputed from the arguments on each read, so the container for screens opened from this
     * list follows the flag given to newInstance.
     */
    val frameId: Int
        get() = if (shouldShowInnerFragmentsInFullscreen()) R.id.root else R.id.fragmentFrame

    override fun getViewModelClass(): Class<FeedViewModel> = FeedViewModel::class.java

    fun shouldShowInnerFragmentsInFullscreen(): Boolean {
        // Missing arguments and a missing key both give false.
        return arguments?.getBoolean(ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN, false) ?: false
    }

    override fun onFollow(userId: String, onSuccess: () -> Unit){
        // onSuccess runs from the observer once the LiveData delivers, and the delivered value is
        // ignored.
        viewModel.followUser(userId).observe(this, newObserver { _ ->
            onSuccess.invoke()
        })
    }

    override fun onUnfollow(userId: String, username: String, userPhoto: String, onSuccess: () -> Unit){
        // Unfollowing first asks for confirmation in a dialog showing the username and photo. Only
        // the positive button calls the view model.
        ConfirmationDialog(context, String.format(getString(2132017283), username), positiveButtonText = getString(R.string.unfollow), onPositiveClick = { which -> viewModel.unfollowUser(userId).observe(this, newObserver { _ ->
            onSuccess.invoke()
        }) }, negativeButtonText = getString(R.string.cancel), imageUrl = userPhoto).show()
    }

    override fun onUserSelected(userId: String, onSuccess: () -> Unit){
        // onSuccess is not invoked on this path.
        fragmentNavigator?.showUserProfile(frameId, userId, true, shouldShowInnerFragmentsInFullscreen())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // With no arguments nothing loads, while a missing key gives an empty post id that is
        // still sent to getAllLikes.
        arguments?.getString(ARG_POST_ID, "")?.let { postId ->
            viewModel.getAllLikes(postId).observe(viewLifecycleOwner, newObserver { details ->
                binding.likesRecyclerView.layoutManager = LinearLayoutManager(context)
                // Layout manager and adapter are replaced on every delivery, so each new result
                // rebuilds the whole list.
                binding.likesRecyclerView.adapter = PersonAdapter(true, true, details.likers, this)
            })
        }
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): LikesFragmentBinding = LikesFragmentBinding.inflate(inflater, container, false)

    companion object {
        private const val ARG_POST_ID = "postId"
        private const val ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN = "shouldShowInnerFragmentsInFullscreen"

        // Both values travel in the arguments Bundle, which the framework keeps when the fragment
        // is re-created.
        fun newInstance(postId: String, shouldShowInnerFragmentsInFullscreen: Boolean): LikesFragment {
            val bundle = Bundle()
            bundle.putString(ARG_POST_ID, postId)
            bundle.putBoolean(ARG_SHOULD_SHOW_INNER_IN_FULLSCREEN, shouldShowInnerFragmentsInFullscreen)
            val fragment = LikesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
