/*
 * Feeds a paged grid of ProfilePhoto items to a RecyclerView, with an optional LoaderItem row kept
 * at the end of the list. The constructor appends that loader, and addPhotos moves it behind each
 * new page. The loader row's holder is remembered when it is bound, so showLoader and hideLoader
 * can toggle its visibility. updateAddPhoto picks the mode of the first cell.
 * ProfilePhotosViewHolder then draws it as an add-photo tile, a timer tile, a video tile or a real
 * photo.
 */
package com.lorvafen.profile.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.LoaderViewGridBinding
import com.lorvafen.databinding.PostPhotoCellBinding
import unnamed.AdManager
import unnamed.ImagePreloader
import unnamed.LoaderItem
import unnamed.PostPhoto
import unnamed.PostPhotoListener
import unnamed.PostPhotoType
import unnamed.ProfilePhoto
import unnamed.UserSessionManager
import unnamed.bindClick

/**
 * postPhotos is the caller's own MutableList and is changed in place, so the caller sees the added
 * loader and pages.
 */
class ProfilePhotosAdapter(
    private val postPhotos: MutableList<ProfilePhoto>,
    private val postPhotoListener: PostPhotoListener,
    private var shouldAddInitialLoader: Boolean = true
) : RecyclerView.Adapter<BaseViewHolder<in ProfilePhoto>>() {

    private var cleanList: MutableList<ProfilePhoto> = mutableListOf()
    /**
     * Stays null until a loader row has been bound, so showLoader and hideLoader do nothing before
     * then.
     */
    private var loaderViewHolder: LoaderViewHolder? = null

    init {
        cleanList.addAll(postPhotos)
        // Gives a non-empty starting list its trailing loader. An empty starting list gets one on
        // the first non-empty addPhotos call.
        calculateActualListSize()
    }

    private fun calculateActualListSize() {
        // The loader is added only if the list has items and shouldAddInitialLoader is true.
        if (postPhotos.isNotEmpty() && shouldAddInitialLoader) {
            postPhotos.add(postPhotos.size, LoaderItem())
        }
    }

    private fun hideLoader() {
        loaderViewHolder?.binder?.root?.visibility = View.GONE
    }

    fun addPhotos(mutableList: MutableList<ProfilePhoto>, recyclerView: RecyclerView) {
        // An empty page only hides the loader view. The LoaderItem row stays in the list.
        if (mutableList.isEmpty()) {
            hideLoader()
        } else {
            // Photos in the page with no type are drawn as ordinary photos.
            mutableList.forEach {
                if (it is PostPhoto) {
                    @Suppress("SENSELESS_COMPARISON")
                    if (it.type == null) {
                        it.type = PostPhotoType.POST_PHOTO
                    }
                }
            }

            // A trailing loader row is dropped before appending, so the LoaderItem re-added below
            // ends up after the new page.
            if (postPhotos.isNotEmpty() && postPhotos[postPhotos.size - 1] is LoaderItem) {
                postPhotos.removeAt(postPhotos.size - 1)
            }
            // The page starts where the removed loader used to be.
            val index = postPhotos.size
            postPhotos.addAll(mutableList)
            calculateActualListSize()
            // The count matches the list: with 6 photos and a loader (7 rows), a page of 4 gives 6
            // + 4 + loader = 11 rows, and 7 + 4 = 11.
            this.notifyItemRangeInserted(index, mutableList.size)
            hideLoader()
        }
    }

    override fun getItemCount() = postPhotos.size

    /**
     * Type 2 marks the loader row and 0 marks every photo. onCreateViewHolder relies on the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (postPhotos[position] is LoaderItem) {
            2
        } else {
            0
        }
    }

    /**
     * lastVisiblePosition must be below getItemCount(), or the lookup throws.
     */
    fun isLoaderViewRendered(lastVisiblePosition : Int) : Boolean {
        return if (postPhotos.isNotEmpty() && lastVisiblePosition >= 0) {
            postPhotos[lastVisiblePosition] is LoaderItem
        } else {
            false
        }
    }

    fun showLoader() {
        loaderViewHolder?.binder?.root?.visibility = View.VISIBLE
    }

    /**
     * Update the drawable of the first image.
     */
    fun updateAddPhoto(isLastPhotoWatched: Boolean) {
        // The first item must be a PostPhoto, or the cast throws ClassCastException.
        val currentPhoto = postPhotos[0] as PostPhoto
        // If the last photo was watched, the tile becomes a plain add-photo tile. If not, the
        // video tile is chosen only when a user is signed in, is allowed to watch for a post, and
        // an ad is ready. In every other case the timer tile is used.
        currentPhoto.type = when (isLastPhotoWatched) {
            true -> PostPhotoType.ADD_PHOTO
            false -> {
                val user = UserSessionManager.getUser()
                if (user != null && user.canWatchVideoForPost && AdManager.isInterstitialOrVideoRewardReady()) {
                    PostPhotoType.PHOTO_WITH_VIDEO
                } else {
                    PostPhotoType.ADD_PHOTO_WITH_TIMER
                }
            }
        }

        // Only row 0 is rebound so its new type is drawn.
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in ProfilePhoto>, position: Int) {
        holder.bind(postPhotos[position], position)
        // The most recently bound loader holder is kept so that later showLoader and hideLoader
        // calls reach it.
        if (holder is LoaderViewHolder) {
            loaderViewHolder = holder
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ProfilePhoto> {
        // Any view type other than 2 gets a photo cell.
        return if (viewType == 2) {
            val binding: LoaderViewGridBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.loader_view_grid,
                    parent,
                    false
                )
            LoaderViewHolder(binding)
        } else {
            val binding: PostPhotoCellBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.post_photo_cell,
                    parent,
                    false
                )
            ProfilePhotosViewHolder(binding, postPhotoListener)
        }
    }

    class ProfilePhotosViewHolder(
        private val binding: PostPhotoCellBinding,
        private val postPhotoListener: PostPhotoListener
    ) : BaseViewHolder<ProfilePhoto>(binding) {
        override fun bind(postPhoto: ProfilePhoto, position: Int) {
            val currentPostPhoto = postPhoto as PostPhoto

            // start with the video image invisible, if video icon is loaded,
            // make the icon visible.
            binding.videoImage.visibility = View.INVISIBLE
            // Every branch sets the visibility of all the overlay views, so a recycled cell does
            // not show leftovers from its previous photo.
            when (currentPostPhoto.type) {
                PostPhotoType.ADD_PHOTO -> {
                    binding.ownerPhoto.visibility = View.INVISIBLE
                    binding.addPhotoImage.visibility = View.VISIBLE
                    binding.addPhotoImage.setImageResource(R.drawable.ic_add_photo)

                    binding.timerImage.visibility = View.INVISIBLE
                    binding.timerTextView.visibility = View.INVISIBLE
                }

                PostPhotoType.ADD_PHOTO_WITH_TIMER -> {
                    binding.ownerPhoto.visibility = View.INVISIBLE
                    binding.addPhotoImage.visibility = View.VISIBLE
                    binding.addPhotoImage.setImageResource(R.drawable.background_timer_empty)

                    binding.timerImage.visibility = View.VISIBLE
                    binding.timerTextView.visibility = View.VISIBLE
                    // The listener is handed the timer text view to drive the countdown display.
                    postPhotoListener.startTimer(binding.timerTextView)
                }

                PostPhotoType.PHOTO_WITH_VIDEO -> {
                    binding.videoImage.visibility = View.VISIBLE

                    binding.ownerPhoto.visibility = View.INVISIBLE
                    binding.addPhotoImage.visibility = View.VISIBLE
                    binding.addPhotoImage.setImageResource(R.drawable.background_timer_empty)

                    binding.timerImage.visibility = View.VISIBLE
                    binding.timerTextView.visibility = View.VISIBLE
                    postPhotoListener.startTimer(binding.timerTextView)
                }

                else -> {
                    // Both POST_PHOTO and any other unmatched type end here, where the photo is
                    // bound and its URL, if any, is preloaded.
                    binding.postPhoto = currentPostPhoto
                    currentPostPhoto.photoUrl?.let {
                        ImagePreloader.preload(it)
                    }

                    binding.ownerPhoto.visibility = View.VISIBLE
                    binding.addPhotoImage.visibility = View.INVISIBLE

                    binding.timerImage.visibility = View.INVISIBLE
                    binding.timerTextView.visibility = View.INVISIBLE
                }
            }

            // A handler is bound on every bind call and captures the photo shown at this position.
            binding.root.bindClick {
                postPhotoListener.onPostPhotoTapped(currentPostPhoto)
            }
        }
    }

    class LoaderViewHolder(binding: LoaderViewGridBinding) :
        BaseViewHolder<ProfilePhoto>(binding) {
        /**
         * The loader row has no data to show. Its visibility is changed only through showLoader
         * and hideLoader.
         */
        override fun bind(postPhoto: ProfilePhoto, position: Int) {
            // no-op
        }
    }
}
