/*
 * Binds a Post feed item into a PostViewBinding and reports taps to a PostInteractionListener.
 * bind fills in the owner photo, tags, liked-by line and button states, and sets listeners for
 * user, likes, options, like and tag taps. A like from either the like button or a double tap
 * first runs simulateLikePost, which changes the Post and refreshes the buttons through
 * updatePost, and only then calls onLike. A tap on the tags text is turned into one word by
 * findWordForRightHanded, using the offset recorded on touch-down.
 */
package com.lorvafen.feed.view.adapter

import android.text.Html
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.PostViewBinding
import unnamed.CustomClickListener
import unnamed.FeedItem
import unnamed.Post
import unnamed.PostInteractionListener
import unnamed.UserSessionManager
import unnamed.setPhotoLayout
import unnamed.bindClick

class PostDetailedViewHolder(
    val binding: PostViewBinding,
    val postInteractionListener: PostInteractionListener
) : BaseViewHolder<FeedItem>(binding) {

    /**
     * Items that are not a Post leave the views untouched, so a recycled holder keeps showing its
     * previous binding.
     */
    override fun bind(data: FeedItem, position: Int) {
        if (data is Post) {
            binding.post = data
            itemView.context?.let {
                Glide.with(it)
                    .load(data.ownerPhotoUrl)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(binding.ownerPhoto)
            }
            binding.ownerFullname.setOnClickListener {
                data.userId?.let { userId -> postInteractionListener.onUserSelected(userId) }
            }
            binding.ownerPhoto.setOnClickListener {
                data.userId?.let { userId -> postInteractionListener.onUserSelected(userId) }
            }
            binding.descriptionTextView.maxLines = 99
            binding.infoTextView.maxLines = 999
            binding.sideMenu.bindClick(PostOptionsAction(data, this))
            binding.likesTextView.setOnClickListener {
                postInteractionListener.onLikesCheck(data.id)
            }
            // The post is changed locally before onLike runs. This path passes false and
            // NoOpAction, while the double-tap path passes true and the animation.
            binding.likeButtonImageView.setOnClickListener {
                simulateLikePost(data)
                postInteractionListener.onLike(
                    data.id,
                    binding.likeButtonImageView,
                    false,
                    NoOpAction
                )
            }
            // Puts '#' before each tag and joins them with single spaces: ["cat", "dog"] gives
            // "#cat #dog". Null or empty tags give an empty string.
            var tags = ""
            data.tags?.forEach {
                tags += if (tags.isEmpty()) "#${it}" else " #${it}"
            }
            binding.tagsTextView.text = tags
            binding.currentUserPhoto.visibility = View.GONE
            binding.addCommentTextView.visibility = View.GONE
            // This line is shown only for more than one like. The count passed is everyone except
            // likerName: 5 likes gives 4.
            if (data.likerName != null &&
                (data.likesCount ?: 0) > 1
            ) {
                // The liked_by string is filled with the liker's name and the remaining count,
                // then parsed as HTML for display.
                val likedByFormat =
                    binding.descriptionTextView.resources.getText(R.string.liked_by).toString()
                val likedByText = java.lang.String.format(
                    likedByFormat,
                    data.likerName,
                    data.likesCount?.minus(1)
                )
                val text = Html.fromHtml(likedByText)
                binding.descriptionTextView.text = text
                binding.descriptionTextView.setOnClickListener {
                    postInteractionListener.onLikesCheck(data.id)
                }
            } else {
                // Resetting the text and listener clears anything an earlier bind of this recycled
                // holder may have set.
                binding.descriptionTextView.text = ""
                binding.descriptionTextView.setOnClickListener {}

            }
            configurePrimaryButtons(data, false)
            handleLikeConfiguration(data)
            // Shared by the two listeners below and reset on every bind.
            var tagSelected = ""
            // remember the tapped word so the click listener can report it
            binding.tagsTextView.setOnTouchListener { view, motionEvent ->
                if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                    tagSelected = findWordForRightHanded(
                        binding.tagsTextView.text.toString(),
                        binding.tagsTextView.getOffsetForPosition(motionEvent.x, motionEvent.y)
                    )
                }
                // Returning false leaves the touch unconsumed, so the click listener still fires
                // with the word just recorded.
                false
            }
            binding.tagsTextView.setOnClickListener {
                if (tagSelected.isNotEmpty()) {
                    postInteractionListener.onTagSelected(tagSelected)
                }
            }
        }
    }

    /**
     * A liked post gets no postButton listeners. Otherwise a double tap likes the post and single
     * taps do nothing.
     */
    private fun handleLikeConfiguration(post: Post) {
        if (post.isLiked) {
            binding.postButton.clearAllClicksListener()
        } else {
            binding.postButton.clearAllClicksListener()
            binding.postButton.setOnAllClicksListener(object : CustomClickListener {
                override fun onSingleClick() {
                }

                override fun onDoubleClick() {
                    // Removing the double-click listener first stops a second double tap from
                    // liking again before the post is rebound.
                    binding.postButton.clearDoubleClickListener()
                    simulateLikePost(post)
                    postInteractionListener.onLike(
                        post.id,
                        binding.postButton,
                        true,
                        DoubleLikeAnimationAction(this@PostDetailedViewHolder)
                    )
                }
            })
        }
    }

    /**
     * Returns the word around offset, split on spaces or newlines, keeping a leading '#' and
     * dropping one trailing , . ! ? : or ;. In "#cat #dog", offset 6 scans left to the space at 4
     * and right past the end, giving "#dog". Offset 4 falls on the space, moves to 3 and gives
     * "#cat".
     */
    private fun findWordForRightHanded(str: String, offset: Int): String {
        if (str.isEmpty()) {
            return ""
        }
        var offset = offset
        // A tap past the last character reports offset == length, so the offset is moved onto the
        // last character.
        if (str.length == offset) {
            offset--
        }
        // when offset is in the space in-between words, any leading
// word can act like a trailing word, so move offset to the left
        if (str[offset] == ' ') {
            offset--
        }
        var startIndexOfNextWhiteSpace = offset
        try {
            while (str[startIndexOfNextWhiteSpace] != ' ' && str[startIndexOfNextWhiteSpace] != '\n') {
                startIndexOfNextWhiteSpace--
            }
        } catch (e: StringIndexOutOfBoundsException) {

            // Running off the start means the word begins at index 0, and running off the end
            // below means it ends at the string's end.
            startIndexOfNextWhiteSpace = -1
        }

        var endIndexOfNextWhiteSpace = offset
        try {
            while (str[endIndexOfNextWhiteSpace] != ' ' && str[endIndexOfNextWhiteSpace] != '\n') {
                endIndexOfNextWhiteSpace++
            }
        } catch (e: StringIndexOutOfBoundsException) {
            endIndexOfNextWhiteSpace = str.length
        }

        // drop trailing punctuation from the word
        val lastCharacter = str.get(endIndexOfNextWhiteSpace - 1)
        if (lastCharacter == ',' || lastCharacter == '.' || lastCharacter == '!' || lastCharacter == '?' || lastCharacter == ':' || lastCharacter == ';') {
            endIndexOfNextWhiteSpace--
        }
        return str.substring(startIndexOfNextWhiteSpace + 1, endIndexOfNextWhiteSpace)
    }

    /**
     * Null is ignored. The liked state is compared with the currently bound post before
     * binding.post is replaced.
     */
    fun updatePost(post: Post?) {
        if (post != null) {
            var doUpdateButtons = true
            if (binding.post?.isLiked == post.isLiked) {
                doUpdateButtons = false
            }
            binding.post = post
            configurePrimaryButtons(post, doUpdateButtons)
        }
    }

    /**
     * A liked post shows the filled like icon, its like button can't be clicked and its postButton
     * listeners are cleared. The comment icon follows isCommentedByMe.
     */
    private fun configurePrimaryButtons(post: Post, doInit: Boolean) {
        val postProvided = post

        binding.ownerPhoto.setPhotoLayout(30, 30, 0, 0)
        if (postProvided.isLiked) {
            binding.postButton.clearAllClicksListener()
            binding.likeButtonImageView.setImageResource(R.drawable.ic_like_set)
            binding.likeButtonImageView.isClickable = false
        } else {
            binding.likeButtonImageView.setImageResource(R.drawable.ic_like)
            binding.likeButtonImageView.isClickable = true
        }
        if (postProvided.isCommentedByMe) {
            binding.commentButtonImageView.setImageResource(R.drawable.ic_comment)
        } else {
            binding.commentButtonImageView.setImageResource(R.drawable.ic_comment_disabled)
        }
    }

    fun simulateLikePost(post: Post?) {
        // A null user or a null likesLeft is not equal to 0, so the update still runs; only an
        // explicit zero stops it. Posts owned by the current user are skipped.
        if (UserSessionManager.user?.likesLeft != 0) {
            if (post != null && post.userId != UserSessionManager.user?.id) {
                post.isLiked = !post.isLiked

                // likesCount stays null if it was null, because plus only runs through the safe
                // call.
                post.likesCount = post.likesCount?.plus(1)
                updatePost(post)
            }
        }
    }
}
