/*
 * Runs a tutorial over a single post. It loads the tutorial post, renders its tags and like
 * description, then walks the user through numbered steps using overlay views and animations.
 * stepCount holds the current step and gates both click listeners. A start dialog begins step one.
 * The next button moves from step one to two, and from three to four. Liking the post in step two
 * leads to step three. Step four hands over to the host's toolbar tutorial. While the view exists,
 * the fragment is registered with PostUpdateNotifier, and updates are passed on through
 * onPostUpdate.
 */
package com.lorvafen.feed.view

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.TutorialPostFragmentBinding
import com.lorvafen.feed.view.adapter.PostAdapter
import com.lorvafen.feed.viewModel.FeedViewModel
import unnamed.Post
import unnamed.PostInteractionListener
import unnamed.PostUpdateListener
import unnamed.PostUpdateNotifier
import unnamed.OnEventsListener
import unnamed.TutorialStartDialog
import unnamed.UserSessionManager

class TutorialPostFragment : BaseViewModelFragment<FeedViewModel, TutorialPostFragmentBinding>(), PostInteractionListener, PostUpdateListener {

    /**
     * Null unless assigned in onAttach.
     */
    private var onEventsListener: OnEventsListener ? = null

    var post: Post ? = null
    var adapter: PostAdapter ? = null
    /**
     * Stays 0 until the start dialog triggers step one. Values 1 to 4 mark the steps reached.
     */
    var stepCount = 0

    override fun getViewModelClass(): Class<FeedViewModel> = FeedViewModel::class.java

    /**
     * Step four reaches the host only if it implements OnEventsListener; otherwise that step
     * just hides the overlays.
     */
    override fun onAttach(context : Context) {
        super.onAttach(context)
        if (context is OnEventsListener) {
            onEventsListener = context
        }
    }

    fun onCommentDeleted(postId: String, commentId: String) {
    }

    override fun onDestroyView() {
        // Unregistering pairs with the register call in onViewCreated, which limits update
        // delivery to the view's lifetime.
        PostUpdateNotifier.unregister(this)
        super.onDestroyView()
    }

    override fun onLike(postId: String, tappedView: View, liked: Boolean, onRequestFinished: () -> Unit){
        // The observer is tied to the fragment rather than the view lifecycle, and showLoading is
        // requested. When a result arrives, the like button is hidden and step three begins.
        viewModel.likePost(postId).observe(this, newObserver({ _ ->
            binding.likeButtonImageView.visibility = View.INVISIBLE
            proceedToStepThree()
        }, showLoading = true))
    }

    override fun onLikesCheck(postId: String) {
        fragmentNavigator?.showLikes(2131362497, postId, true)
    }

    /**
     * This and the other empty callbacks mean those interactions do nothing in the tutorial.
     */
    override fun onPostDelete(postId: String) {
    }

    override fun onPostOptions(ownerUserId: String, postId: String, photoName: String, shouldAddRemoveFollowAction: Boolean, ownerPhoto: String?) {
    }

    override fun onPostUpdate(post: Post?) {
        // The post may be null, and it is forwarded only when an adapter has been set.
        adapter?.updatePost(post)
    }

    override fun onReplyTapped(commentId: String, username: String) {
    }

    override fun onTagSelected(tag: String) {
    }

    override fun onUserSelected(ownerId: String) {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The post id argument only decides whether loading is shown. The post actually requested
        // is the tutorialPostId from the session config, or an empty id when there is no config.
        arguments?.getString(ARG_POST_ID, "")?.let { postId ->
            viewModel.getPost(UserSessionManager.config?.tutorialPostId ?: "").observe(viewLifecycleOwner, newObserver({ loadedPost ->
                post = loadedPost
                // Kept in the field as well, because the like button listener reads its id from
                // there.
                binding.post = loadedPost

                // Once the post has loaded, each tag gets a '#' and tags are joined by single
                // spaces: ["a","b"] becomes "#a #b".
                var text = ""
                post?.tags?.forEach { tag ->
                    if (text.isEmpty()) {
                        text += "#$tag"
                    } else {
                        text += " #$tag"
                    }
                }
                binding.tagsTextView.setText(text)

                // A description is shown only with a liker name and at least two likes. The count
                // excludes the named liker, so likesCount 5 shows 4.
                if (post?.likerName == null || (post?.likesCount ?: 0) <= 1) {
                    binding.descriptionTextView.text = ""
                } else {
                    val descriptionText: String = String.format(binding.descriptionTextView.getResources().getText(2132017825).toString(), post?.likerName, post?.likesCount?.minus(1))
                    // The formatted text is parsed as HTML, so markup in the string resource or in
                    // likerName is rendered.
                    binding.descriptionTextView.setText(Html.fromHtml(descriptionText))
                }
            }, showLoading = !viewModel.hasPostInCache(postId)))
            // The session user is bound at once, without waiting for the post to load.
            binding.user = UserSessionManager.user
        }

        // Registered here so that onDestroyView can undo it.
        PostUpdateNotifier.register(this)

        // Taps in steps 0, 2 and 4 do nothing.
        binding.nextButton.setOnClickListener {
            if (stepCount == 1) {
                proceedToStepTwo()
            } else if (stepCount == 3) {
                proceedToStepFour()
            }
        }

        binding.likeButtonImageView.setOnClickListener {
            // Acts only in step two, and only after the post and its id have loaded.
            if (stepCount == 2) {
                post?.id?.let {
                    onLike(it, binding.likeButtonImageView, false)
                }
            }
        }

        // Step one starts from the dialog callback, whose argument is unused. Until then stepCount
        // is 0 and both buttons stay inert.
        TutorialStartDialog(context, { tutorial ->
            proceedToStepOne()
        }).create().show()
    }

    fun proceedToStepOne() {
        // Fades the shades out to reveal the post, then shows the next button with its step text.
        binding.postViewShade.animate().alpha(0.0f)
        binding.shadeOwnerImageView.animate().alpha(0.0f)
        binding.shadeImageView.animate().alpha(0.0f)
        binding.nextButton.visibility = View.VISIBLE
        binding.givvyTextView3.visibility = View.VISIBLE
        stepCount = 1
    }

    fun proceedToStepTwo() {
        // Brings the shades back and highlights the like button. The comment button is flattened
        // and hidden, and the next button gives way to the tap prompt and finger pointer.
        binding.postViewShade.animate().alpha(1.0f)
        binding.shadeOwnerImageView.animate().alpha(1.0f)
        binding.shadeImageView.animate().alpha(1.0f)
        binding.likeHighlighterView.animate().alpha(1.0f)
        binding.commentButtonImageView.setElevation(0.0f)
        binding.commentButtonImageView.alpha = 0.0f
        binding.nextButton.visibility = View.INVISIBLE
        binding.givvyTextView3.visibility = View.INVISIBLE
        binding.givvyTextView4.visibility = View.VISIBLE
        binding.fingerSelectorImageView.visibility = View.VISIBLE
        stepCount = 2
    }

    fun proceedToStepThree() {
        binding.plusOneExplanationTextView.animate().alpha(1.0f)
        // The +1 image depends on the configured coin tutorial type
        when (UserSessionManager.config?.coinTutorialType ?: 0) {
            0 -> {
                binding.plusOneImageView.setBackgroundResource(2131231999)
            }
            1 -> {
                binding.plusOneImageView.setBackgroundResource(2131232000)
            }
            2 -> {
                binding.plusOneImageView.setBackgroundResource(2131231998)
            }
        }
        binding.plusOneImageView.animate().alpha(1.0f)
        binding.nextButton.visibility = View.VISIBLE
        binding.givvyTextView4.animate().alpha(0.0f)
        binding.fingerSelectorImageView.animate().alpha(0.0f)
        binding.likeHighlighterView.visibility = View.INVISIBLE
        binding.likesTextView.alpha = 0.0f
        binding.commentsTextView.alpha = 0.0f
        stepCount = 3
    }

    /**
     * Reached only from the next button in step three. Setting stepCount to 4 makes later next
     * taps ignored.
     */
    private fun proceedToStepFour() {
        binding.plusOneExplanationTextView.animate().alpha(0.0f)
        binding.plusOneImageView.animate().alpha(0.0f)
        binding.nextButton.animate().alpha(0.0f)
        binding.likeHighlighterView.animate().alpha(0.0f)
        stepCount = 4
        onEventsListener?.proceedToToolbarTutorialStep()
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): TutorialPostFragmentBinding = TutorialPostFragmentBinding.inflate(inflater, container, false)

    companion object {
        private const val ARG_POST_ID = "postId"

        // The id is stored under ARG_POST_ID, where onViewCreated reads it.
        fun newInstance(postId: String): TutorialPostFragment {
            val bundle = Bundle()
            bundle.putString(ARG_POST_ID, postId)
            val fragment = TutorialPostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
