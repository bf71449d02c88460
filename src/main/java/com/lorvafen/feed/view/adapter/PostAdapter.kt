/*
 * Shows one post, its comments and their replies as a single flat RecyclerView list, ending with a
 * loader row, across four row types. The constructor fills itemsList with the post, then each
 * comment followed by its replies, then a LoaderItem. updateComments, addCommentInThread and
 * removeComment change itemsList and commentsList together and send the matching notify calls.
 * commentsList holds top-level comments; replies are kept only in itemsList. The post row's holder
 * is kept when position 0 binds, so updatePost can refresh it in place.
 */
package com.lorvafen.feed.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.CommentViewBinding
import com.lorvafen.databinding.LoaderViewBinding
import com.lorvafen.databinding.PostViewBinding
import com.lorvafen.databinding.ThreadCommentViewBinding
import unnamed.Comment
import unnamed.FeedItem
import unnamed.LoaderItem
import unnamed.Post
import unnamed.PostInteractionListener

class PostAdapter(
    private val currentPost: Post,
    private val commentsList: MutableList<Comment>,
    private val itemsList: MutableList<FeedItem>,
    private val recyclerView: RecyclerView,
    private val postInteractionListener: PostInteractionListener
) : RecyclerView.Adapter<BaseViewHolder<in FeedItem>>() {

    /**
     * The post must go first, because onBindViewHolder treats position 0 as the post row.
     */
    init {
        itemsList.add(currentPost)
        commentsList.forEach {
            itemsList.add(it)
            it.replies?.forEach { reply ->
                itemsList.add(reply)
            }
        }
        itemsList.add(LoaderItem())
    }

    /**
     * Stays null until position 0 has been bound; until then updatePost only copies counts onto
     * currentPost.
     */
    private var postViewHolder: PostDetailedViewHolder? = null
    /**
     * The position sent to notifyItemRemoved is the list size after removal, which is the loader's
     * old index when it was the last row.
     */
    private fun removeLoaderCellIfPresent(shouldNotify: Boolean) {
        itemsList.find { it is LoaderItem }?.let {
            itemsList.remove(it)
            if (shouldNotify)
                notifyItemRemoved(itemsList.size)
        }
    }

    /**
     * A null list removes the loader and notifies an empty range. An empty list only removes the
     * loader, so paging stops. Comments whose id is already in commentsList are dropped. With
     * isAddNewComment, each comment goes to index 1 directly under the post, and its replies are
     * not added. Otherwise comments are appended with their replies. A fresh loader follows only
     * when the page had at least 10 comments: 10 brings it back, 7 does not.
     */
    fun updateComments(comments: List<Comment>?, isAddNewComment: Boolean = false) {
        if (comments == null || comments.isNotEmpty()) {
            val idList = commentsList.map { it.id }
            val list = comments?.filter { !idList.contains(it.id) }
            removeLoaderCellIfPresent(true)
            // Taken after the loader is removed, so the range notified below covers every appended
            // row, including any new loader.
            val rangeStart = itemsList.size
            list?.forEach {
                if (isAddNewComment) {
                    itemsList.add(1, it)
                    commentsList.add(0, it)
                    notifyItemInserted(1)
                } else {
                    itemsList.add(it)
                    commentsList.add(it)
                    it.replies?.forEach {
                        itemsList.add(it)
                    }
                }
            }
            if (!isAddNewComment) {
                if (comments != null && comments.size >= 10) {
                    itemsList.add(LoaderItem())
                }
                notifyItemRangeInserted(rangeStart, itemsList.size - rangeStart)
            }
        } else {
            removeLoaderCellIfPresent(true)
        }

    }

    fun addCommentInThread(addedComment: Comment, commentIdThread: String) {
        // Insert after the last reply of the thread, or right after the parent comment if it has none
        var indexToAdd = itemsList.indexOfLast { it is Comment && it.threadId.equals(commentIdThread) }
        // No replies in the thread yet, so the new reply goes directly after the parent comment.
        if (indexToAdd == -1)
            indexToAdd = itemsList.indexOfLast { it is Comment && it.id.equals(commentIdThread) }
        itemsList.add(indexToAdd + 1, addedComment)
        notifyItemInserted(indexToAdd + 1)
    }

    /**
     * Returns with nothing changed when no Comment in itemsList has this id. The commentsList
     * entry is removed only when it exists there, since replies are never added to it.
     */
    fun removeComment(commentId: String) {
        val commentsListIndexToRemove = commentsList.indexOfFirst { it.id == commentId }
        var itemListIndexToRemove = itemsList.indexOfFirst { it is Comment && it.id == commentId }
        if (itemListIndexToRemove == -1)
            return
        if (commentsListIndexToRemove != -1) commentsList.removeAt(commentsListIndexToRemove)
        itemsList.removeAt(itemListIndexToRemove)
        // Removes every row whose threadId is the removed comment's id, one at a time, until
        // indexOfFirst finds none.
        while (true) {
            itemListIndexToRemove = itemsList.indexOfFirst { it is Comment && it.threadId == commentId }
            if (itemListIndexToRemove != -1)
                itemsList.removeAt(itemListIndexToRemove)
            else break
        }
        // The removed rows may not be next to each other, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun updatePost(post: Post?) {
        postViewHolder?.updatePost(post)
        post?.let {
            // Copying the counts means a later rebind of position 0 shows them even if no holder
            // was cached.
            currentPost.likesCount = it.likesCount
            currentPost.isLiked = it.isLiked
            currentPost.commentsCount = it.commentsCount
            currentPost.sharesCount = it.sharesCount
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder<in FeedItem>, position: Int) {
        holder.bind(itemsList[position], position)
        if (position == 0)
            // The cast holds as long as itemsList[0] is the post, because that row's view type
            // builds a PostDetailedViewHolder.
            postViewHolder = holder as PostDetailedViewHolder
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the post and any unknown item, 1 is a comment with a null or empty threadId, 2
        // is a reply, and 3 is the loader. onCreateViewHolder must use the same numbers.
        return when (val feedItem = itemsList[position]) {
            is Comment -> if (feedItem.threadId.isNullOrEmpty()) 1 else 2
            is Post -> 0
            is LoaderItem -> 3
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeedItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<CommentViewBinding>(
                    inflater,
                    R.layout.comment_view,
                    parent,
                    false
                )
                CommentViewHolder(binding, postInteractionListener)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ThreadCommentViewBinding>(
                    inflater,
                    R.layout.thread_comment_view,
                    parent,
                    false
                )
                ThreadCommentViewHolder(binding, postInteractionListener)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<LoaderViewBinding>(
                    inflater,
                    R.layout.loader_view,
                    parent,
                    false
                )
                LoaderViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<PostViewBinding>(
                    inflater,
                    R.layout.post_view,
                    parent,
                    false
                )
                PostDetailedViewHolder(binding, postInteractionListener)
            }
        }
    }

    fun isLoaderViewRendered(lastVisiblePosition: Int): Boolean {
        // Returns true only when lastVisiblePosition is a valid index holding a LoaderItem; -1 or
        // a position past the end gives false.
        return if (lastVisiblePosition != -1) {
            if (itemsList.size > lastVisiblePosition) {
                itemsList[lastVisiblePosition] is LoaderItem
            } else {
                false
            }
        } else false

    }
}
