/*
 * Binds a Post row of the feed, in normal or trending mode, and turns each tap into a
 * FeedEventsListener call. bind fills the data binding and photos, builds the hashtag line and
 * liker summary, then runs configurePrimaryButtons, configureTrendingState and
 * handleLikeConfiguration in that order. Likes go through simulateLikePost, which changes the post
 * locally and calls updatePost to redraw the buttons before the listener's onLike runs. A touch
 * listener and a click listener on the tag line share a local tag value so the click knows which
 * word was pressed.
 */
package com.lorvafen.feed.view.adapter

import android.text.Html
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.PostViewBinding
import unnamed.FeedItem
import unnamed.FeedEventsListener
import unnamed.Post
import unnamed.CustomClickListener
import unnamed.ImageUrlTracker
import unnamed.UserSessionManager
import unnamed.bindClick
import unnamed.setPhotoLayout

/**
 * isTrending fixes the layout for every post this holder binds: trending rows show rank and
 * movement views and use setPhotoLayout(12, 30, 0, 0), other rows use setPhotoLayout(30, 30, 0,
 * 0).
 */
class PostViewHolder(
    val binding: PostViewBinding,
    val onFeedEventsListener: FeedEventsListener,
    private val isTrending: Boolean
) : BaseViewHolder<FeedItem>(binding) {

    /**
     * Items that are not a Post are ignored, so the row keeps whatever was bound before.
     */
    override fun bind(data: FeedItem, position: Int) {
        if (data is Post) {
            binding.post = data
            binding.user = UserSessionManager.getUser()
            binding.descriptionTextView.maxLines = 1

            // Both photo loads and the URL tracking run inside this block, with the pink
            // placeholder shown until each image arrives.
            itemView.context?.let { context ->
                Glide.with(context)
                    .load(data.ownerPhotoUrl)
                    .placeholder(R.drawable.pink_profile_background_placeholder)
                    .into(binding.ownerPhoto)

                Glide.with(context)
                    .load(UserSessionManager.getUser()?.photo)
                    .placeholder(R.drawable.pink_profile_background_placeholder)
                    .into(binding.currentUserPhoto)

                ImageUrlTracker.track(data.ownerPhotoUrl ?: "")
            }

            binding.commentButtonImageView.setOnClickListener {
                onFeedEventsListener.onComment(data.id)
            }
            binding.commentsTextView.setOnClickListener {
                onFeedEventsListener.onPostPressed(data.id)
            }
            // Owner name and owner photo both open the profile by username; a null username makes
            // the tap do nothing.
            binding.ownerFullname.setOnClickListener {
                data.username?.let { username -> onFeedEventsListener.onUserSelected(username) }
            }
            binding.ownerPhoto.setOnClickListener {
                data.username?.let { username -> onFeedEventsListener.onUserSelected(username) }
            }

            // The options menu also needs a username; a missing description or photo URL is sent
            // as an empty string.
            binding.sideMenu.bindClick {
                data.username?.let { username ->
                    onFeedEventsListener.onPostOptions(
                        username,
                        data.id,
                        data.description ?: "",
                        data.isEditable,
                        data.photoUrl ?: ""
                    )
                }
            }

            binding.likesTextView.setOnClickListener {
                onFeedEventsListener.onLikesCheck(data.id)
            }

            // The post is liked locally before onLike is called, so the heart updates at once;
            // false marks this button path, whereas the double-tap path passes true, and the
            // completion lambda is empty.
            binding.likeButtonImageView.setOnClickListener {
                simulateLikePost(data)
                onFeedEventsListener.onLike(data.id, binding.likeButtonImageView, false) { }
            }

            // Tags are joined with single spaces, each prefixed with #: tags [cats, sun] give
            // "#cats #sun", and a null or empty list gives an empty line.
            var tags: String = ""
            data.tags?.let { list ->
                for (tag in list) {
                    tags += if (tags.isEmpty()) "#${tag}" else " #${tag}"
                }
            }

            // The summary appears only with a liker name and more than one like: likesCount 5
            // passes likerName and 4, the count of other likers, into the format string, whose
            // result is parsed as HTML.
            if (data.likerName != null && (data.likesCount ?: 0) > 1) {
                val text = String.format(
                    binding.descriptionTextView.resources.getText(R.string.post_likes_more_text)
                        .toString(), data.likerName, data.likesCount?.minus(1)
                )
                val description = Html.fromHtml(text)
                binding.descriptionTextView.text = description
                binding.descriptionTextView.setOnClickListener {
                    onFeedEventsListener.onLikesCheck(data.id)
                }
            } else {
                // Text and click are cleared here so nothing from an earlier bind remains on this
                // view.
                binding.descriptionTextView.text = ""
                binding.descriptionTextView.setOnClickListener(null)
            }
            binding.tagsTextView.text = tags



            binding.addCommentTextView.setOnClickListener {
                onFeedEventsListener.onAddComment(data.id)
            }

            binding.currentUserPhoto.setOnClickListener {
                onFeedEventsListener.onAddComment(data.id)
            }

            // configurePrimaryButtons must run after the like button's setOnClickListener, which
            // marks the view clickable again; handleLikeConfiguration runs last, so its postButton
            // listener is the one kept.
            configurePrimaryButtons(data, false)
            configureTrendingState(data)
            handleLikeConfiguration(data)

            // The touch position is remembered so the following click can resolve the tapped tag
            var tag: String = ""
            // Returning false leaves the touch unconsumed, so the click listener below still
            // fires; with text "#cats #sun", a press at offset 7 stores "#sun".
            binding.tagsTextView.setOnTouchListener { _, event ->
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        val pos = binding.tagsTextView.getOffsetForPosition(event.x, event.y)
                        tag = findWordForRightHanded(binding.tagsTextView.text.toString(), pos)
                    }
                }

                false
            }

            // The tag stays empty when nothing was pressed or the text is empty, and then the tap
            // sends nothing.
            binding.tagsTextView.setOnClickListener {
                if (tag.isNotEmpty()) {
                    onFeedEventsListener.onTagSelected(tag)
                }
            }
        }
    }

    /**
     * A liked post gets the filled heart and an unclickable like button, and postButton opens the
     * post on single click only; the comment icon switches from gray when the user has commented.
     */
    private fun configurePrimaryButtons(post: Post, animate: Boolean) {
        if (post.isLiked) {
            binding.postButton.clearAllClicksListener()
            binding.postButton.setOnSingleClickListener(
                object :
                    CustomClickListener {
                    override fun onSingleClick() {
                        onFeedEventsListener.onPostPressed(post.id)
                    }
                })
            binding.likeButtonImageView.setImageResource(R.drawable.heart_filled)
            binding.likeButtonImageView.isClickable = false
        } else {
            binding.likeButtonImageView.setImageResource(R.drawable.heart)
            binding.likeButtonImageView.isClickable = true
        }

        if (post.isCommentedByMe) {
            binding.commentButtonImageView.setImageResource(R.drawable.message)
        } else {
            binding.commentButtonImageView.setImageResource(R.drawable.message_gray)
        }
    }

    /**
     * A null post is ignored; otherwise it replaces binding.post and the icons are redrawn from
     * its isLiked and isCommentedByMe.
     */
    fun updatePost(newPost: Post?) {
        if (newPost != null) {
            val previousPost = binding.post
            val likeChanged = previousPost?.isLiked != newPost.isLiked
            binding.post = newPost
            configurePrimaryButtons(newPost, likeChanged)
        }
    }

    /**
     * For trending rows, trendingPosition 3 shows "3". New posts show "New" without an arrow;
     * others show positionChange with an up arrow when positionUp is true, a down arrow when
     * false, and hide both views when it is null. Non-trending rows only change the photo layout.
     */
    private fun configureTrendingState(post: Post) {
        if (isTrending) {
            binding.trendingStarImageView.visibility = View.VISIBLE
            binding.trendingPositionTextView.visibility = View.VISIBLE
            binding.trendingPositionTextView.text = post.trendingPosition.toString()
            binding.ownerPhoto.setPhotoLayout(12, 30, 0, 0)

            if (post.isNew) {
                binding.trendingArrowPositionView.visibility = View.GONE
                binding.trendingPositionChangeTextView.visibility = View.VISIBLE
                binding.trendingPositionChangeTextView.text = "New"
            } else {
                when (post.positionUp) {
                    true -> {
                        binding.trendingArrowPositionView.visibility = View.VISIBLE
                        binding.trendingPositionChangeTextView.visibility = View.VISIBLE
                        binding.trendingPositionChangeTextView.text = post.positionChange.toString()
                        binding.trendingArrowPositionView.setImageResource(R.drawable.up_arrow)
                    }

                    false -> {
                        binding.trendingArrowPositionView.visibility = View.VISIBLE
                        binding.trendingPositionChangeTextView.visibility = View.VISIBLE
                        binding.trendingPositionChangeTextView.text =
                            post.positionChange.toString()
                        binding.trendingArrowPositionView.setImageResource(R.drawable.down_arrow)
                    }

                    else -> {
                        binding.trendingArrowPositionView.visibility = View.GONE
                        binding.trendingPositionChangeTextView.visibility = View.GONE
                    }
                }

            }
        } else {
            binding.ownerPhoto.setPhotoLayout(30, 30, 0, 0)
        }

    }

    // Returns the word around the given text offset, without a trailing punctuation mark
    private fun findWordForRightHanded(str: String, initialPosition: Int): String {
        if (str.isEmpty()) {
            return ""
        }
        var pos: Int = initialPosition
        // An offset equal to the length, a touch past the last character, steps back onto it.
        if (str.length == pos) {
            pos--
        }
        // A touch on a space moves one left, picking the word before it: offset 5 in "#cats #sun"
        // gives "#cats".
        if (str[pos] == ' ') {
            pos--
        }
        var start: Int = pos
        var end: Int = pos
        // start moves left to the nearest space or newline; the word begins at start + 1.
        while (true) {
            try {
                if (str[start] == ' ') {
                    break
                }
            } catch (e: StringIndexOutOfBoundsException) {
                // Walking past index 0 throws, which ends the scan before the string. For "#a #b"
                // tapped at 0, the word starts at 0 and end stops at the space (2), giving "#a".
                start = -1
                break
            }
            if (str[start] == '\n') {
                break
            }
            start--
        }
        // end moves right to the nearest space or newline, or to the length when it runs off the
        // end; the word stops before end.
        while (true) {
            try {
                if (str[end] == ' ') {
                    break
                }
            } catch (e: StringIndexOutOfBoundsException) {
                end = str.length
                break
            }
            if (str[end] == '\n') {
                break
            }
            end++
        }
        // One trailing , . ! ? : or ; is dropped: "#fun!" gives "#fun".
        val c: Char = str[end - 1]
        return if (c == ',' || c == '.' || c == '!' || c == '?' || c == ':' || c == ';')
            str.substring(start + 1, end - 1)
        else
            str.substring(start + 1, end)
    }

    /**
     * A liked post's postButton only opens the post on single click; an unliked one also takes a
     * double tap to like it.
     */
    private fun handleLikeConfiguration(post: Post) {
        if (post.isLiked) {
            binding.postButton.clearAllClicksListener()
            binding.postButton.setOnSingleClickListener(
                object :
                    CustomClickListener {
                    override fun onSingleClick() {
                        onFeedEventsListener.onPostPressed(post.id)
                    }
                })
        } else {
            binding.postButton.clearAllClicksListener()
            binding.postButton.setOnAllClicksListener(
                object :
                    CustomClickListener {
                    override fun onSingleClick() {
                        onFeedEventsListener.onPostPressed(post.id)
                    }

                    // The double tap first removes its own handler and installs PostClickListener,
                    // so a second double tap cannot like again; onLike then receives true and
                    // DoubleLikeStartAction for the overlay animation.
                    override fun onDoubleClick() {
                        binding.postButton.clearDoubleClickListener()
                        binding.postButton.setOnSingleClickListener(
                            PostClickListener(
                                this@PostViewHolder,
                                post
                            )
                        )

                        simulateLikePost(post)
                        onFeedEventsListener.onLike(
                            post.id, binding.postButton, true,
                            DoubleLikeStartAction(this@PostViewHolder)
                        )
                    }
                })
        }
    }

    // Updates the post locally before the server confirms the like
    fun simulateLikePost(post: Post?) {
        // A user with likesLeft 0 changes nothing; a null user yields null, which is not 0, so the
        // check passes.
        if (UserSessionManager.getUser()?.likesLeft != 0) {
            // A null post, or one whose username equals the current user's id, is skipped;
            // otherwise isLiked is inverted, a non-null likesCount goes up by one (7 becomes 8)
            // and updatePost redraws the buttons.
            if (post != null && post.username != UserSessionManager.getUser()?.id) {
                post.isLiked = !post.isLiked
                post.likesCount = post.likesCount?.plus(1)
                updatePost(post)
            }
        }
    }
}
