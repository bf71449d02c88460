/*
 * Feeds a RecyclerView with posts, ad slots placed between them and a loader row at the end.
 * cleanList holds only the posts. currentPostsList is the displayed list, which is the caller's
 * list modified in place and rebuilt from cleanList with ads and the loader each time posts are
 * added. addPosts appends a page and hides the loader, or prepends a page and scrolls back to the
 * post that was first. The adapter keeps each post's bound PostViewHolder for updatePost, and the
 * last bound LoaderViewHolder for showLoader and hideLoader.
 */
package com.lorvafen.feed.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.AdCellHolderViewBinding
import com.lorvafen.databinding.LoaderViewBinding
import com.lorvafen.databinding.OurAdCellHolderViewBinding
import com.lorvafen.databinding.PostViewBinding
import unnamed.AdItem
import unnamed.FeedEventsListener
import unnamed.FeedItem
import unnamed.LoaderItem
import unnamed.Post
import unnamed.UserSessionManager

internal class FeedAdapter(
    private val firstAdIndex: Int,
    private val nextAdIndexCoefficient: Int,
    private val maxAds: Int,
    private var currentPostsList: MutableList<FeedItem>,
    private val onFeedEventsListener: FeedEventsListener,
    private val layoutInflater: LayoutInflater,
    private val isTrending: Boolean,
    private val entryPointCounter: Int,
) : RecyclerView.Adapter<BaseViewHolder<in FeedItem>>() {

    /**
     * Post id mapped to the holder now showing that post; filled in onBindViewHolder.
     */
    private val postsViewHolderMap: MutableMap<String, PostViewHolder> = hashMapOf()

    /**
     * Posts only, with no ads or loader; every rebuild of the displayed list starts from this.
     */
    private var cleanList: MutableList<FeedItem> = mutableListOf()
    /**
     * Set when the loader row is first bound. Until then showLoader and hideLoader do nothing.
     */
    private var loaderViewHolder: LoaderViewHolder? = null

    init {
        // Copied before calculateActualListSize inserts ads, so cleanList holds only the caller's
        // items.
        cleanList.addAll(currentPostsList)
        calculateActualListSize()
    }

    /**
     * Indexes count positions in the growing list, so an ad is followed by coefficient-1 items.
     * Example: firstAdIndex 2, coefficient 5, maxAds 2, 10 posts give ads at 2 and 7. Because
     * count < maxAds, at most maxAds ads are inserted.
     */
    private fun calculateActualListSize() {
        var index = firstAdIndex
        var count = 0

        while (index < currentPostsList.size && count < maxAds) {
            currentPostsList.add(index, AdItem())
            index += nextAdIndexCoefficient
            count++
        }
        // A loader row is added only to a non-empty list, so an empty feed shows no loader.
        if (currentPostsList.isNotEmpty()) {
            currentPostsList.add(currentPostsList.size, LoaderItem())
        }
    }

    private fun hideLoader(){
        loaderViewHolder?.binder?.root?.visibility=View.GONE
    }

    fun addPosts(mutableList: MutableList<FeedItem>, prepend: Boolean, feedRecyclerView: RecyclerView) {

        // An empty prepend does nothing. An empty append hides the loader, but its row stays in
        // the list.
        if (mutableList.isEmpty() && prepend) {
            return
        }
        if (mutableList.isEmpty()) {
            hideLoader()
            return
        }


        // Taken before the rebuild so the view can return to this post. If row 0 is an ad, this is
        // "" and no scroll follows.
        var firstVisiblePostId = if (prepend) getFirstPostId() else ""


        if (currentPostsList.isNotEmpty() && !prepend) {
            currentPostsList.removeAt(currentPostsList.size - 1)
        }


        if (prepend) {
            cleanList.addAll(0, mutableList)
        } else {
            cleanList.addAll(mutableList)
        }
        // The rebuild places ads again from the start, so the total never exceeds maxAds. For
        // example, with maxAds 2 already used on page one, a later page adds no ads.
        currentPostsList.clear()
        currentPostsList.addAll(cleanList)
        calculateActualListSize()

        // A full refresh is used because a rebuild can shift every position.
        notifyDataSetChanged()

        if(!prepend){
            hideLoader()
        }else{
            scrollToPost(firstVisiblePostId,feedRecyclerView)
        }

    }

    /**
     * Returns "" when the list is empty or row 0 is not a Post.
     */
    fun getFirstPostId(): String {
        val firstPost = currentPostsList.getOrNull(0)

        if (firstPost is Post) {
            return firstPost.id
        }
        return ""
    }

    override fun getItemCount() = currentPostsList.size

    override fun getItemViewType(position: Int): Int {
        val item = currentPostsList[position]
        return when (item) {

            is AdItem -> 1
            is Post -> 0
            is LoaderItem -> 2

            else -> 0
        }
    }

    /**
     * Walks backward past the loader and ads to the last Post. Returns "" when there is none.
     */
    fun getLastPostId(): String {
        val lastPost = currentPostsList.listIterator(currentPostsList.size).let { iterator ->
            while (iterator.hasPrevious()) {
                val element = iterator.previous()
                if (element is Post) {
                    return@let element
                }
            }
            null // Return null if no Post found
        }
        if (lastPost is Post) {
            return lastPost.id
        }
        return ""
    }

    /**
     * Returns true when the last visible row is the loader. A negative position, such as -1,
     * returns false.
     */
    fun isLoaderViewRendered(lastVisiblePosition: Int): Boolean {

        if (currentPostsList.isEmpty()|| lastVisiblePosition < 0) {
            return false
        }
        val lastVisibleItem = currentPostsList[lastVisiblePosition]
        return lastVisibleItem is LoaderItem
    }

    /**
     * Deleting a post removes it from the holder map and both lists, but the ads do not move. The
     * spacing can then differ from a fresh layout until the next addPosts.
     */
    fun onPostDelete(postId: String) {

        postsViewHolderMap.remove(postId)
        cleanList.removeAll { it is Post && it.id == postId }
        val postPosition = currentPostsList.indexOfFirst { it is Post && it.id == postId }

        if (postPosition != -1) {
            // An error from the removal or the notify is printed, not rethrown.
            try {
                currentPostsList.removeAt(postPosition)
                notifyItemRemoved(postPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Scrolls to the first Post with this id. A null or unknown id leaves the scroll position
     * unchanged.
     */
    fun scrollToPost(targetPostId: String?, feedRecyclerView: RecyclerView) {

        currentPostsList.forEachIndexed { index, feedItem ->
            if (feedItem is Post && feedItem.id == targetPostId) {
                feedRecyclerView.scrollToPosition(index)
                return
            }
        }
    }

    fun showLoader() {
        loaderViewHolder?.binder?.root?.visibility=View.VISIBLE
    }

    /**
     * The bound holder, if any, is refreshed first, then the matching Post is edited in place.
     * cleanList holds the same Post objects, so the edits survive later rebuilds. A null post
     * matches nothing.
     */
    fun updatePost(post: Post?) {

        val holder = postsViewHolderMap[post?.id]
        holder?.updatePost(post)

        currentPostsList.forEachIndexed { index, feedItem ->

            if (feedItem is Post) {
                if ((post != null) && (feedItem.id == post.id)) {
                    feedItem.setCaption(post.caption())
                    feedItem.description = post.description
                    feedItem.photoUrl = post.photoUrl
                    feedItem.setThumbnail(post.thumbnail())
                }
            }
        }

    }


    override fun onBindViewHolder(holder: BaseViewHolder<in FeedItem>, position: Int) {

        val feedItem = currentPostsList[position]
        holder.bind(feedItem, position)
        if (holder is PostViewHolder && feedItem is Post) {
            // Records the latest holder per post for updatePost. onPostSeen fires on every bind,
            // including rebinds after scrolling back. A recycled holder no longer stands for the
            // post it showed before.
            postsViewHolderMap.values.remove(holder)
            postsViewHolderMap[feedItem.id] = holder
            onFeedEventsListener.onPostSeen(feedItem.id)
        }
        if(holder is LoaderViewHolder){
            loaderViewHolder = holder
        }
    }

    /**
     * View types 0 and 2 match getItemViewType, and every other type builds an ad cell. The ad
     * cell kind is read from the session config when the holder is created, so a recycled holder
     * keeps its kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeedItem> {

        return when (viewType) {
            0 -> {
                val binding: PostViewBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.post_view,
                        parent,
                        false
                    )
                PostViewHolder(binding, onFeedEventsListener, isTrending)
            }

            2 -> {
                val binding: LoaderViewBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.loader_view,
                        parent,
                        false
                    )
                LoaderViewHolder(binding)
            }

            else -> {
                // When the config is missing or the flag is off, an AdViewHolder is built with its
                // default MREC mode.
                val hq = UserSessionManager.getConfig()
                if (hq?.shouldShowOurAds == true) {
                    val binding: OurAdCellHolderViewBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.our_ad_cell_holder_view,
                            parent,
                            false
                        )
                    OurAdViewHolder(binding, onFeedEventsListener)
                } else {
                    val binding: AdCellHolderViewBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.ad_cell_holder_view,
                            parent,
                            false
                        )
                    AdViewHolder(binding, layoutInflater, entryPointCounter)
                }
            }
        }

    }


}
