package com.lorvafen.feed.view.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.AdCellHolderViewBinding
import unnamed.AdManager
import unnamed.AdSize
import unnamed.AdViewPool
import unnamed.FeedItem
import unnamed.UserSessionManager

/**
 * ViewHolder for displaying ad views in the feed.
 */
class AdViewHolder(
    private val binding: AdCellHolderViewBinding,
    private val layoutInflater: LayoutInflater,
    private val entryPointCounter: Int,
    private val isMrec: Boolean = true
) : BaseViewHolder<FeedItem>(binding) {

    /**
     * Assigned only on the non-MREC path; the MREC path keeps its ad view inside adHolderView
     * instead.
     */
    private var cachedAdView: View? = null

    override fun bind(item: FeedItem, position: Int) {
        if (isMrec) {
            // Use MaxAdView pool for MREC
            if (binding.adHolderView.childCount > 0) {
                // Already holding an ad: keep it unless MRECs should be removed
                val config = UserSessionManager.getConfig()
                // With no config the existing ad is kept. Only a config asking to remove MRECs
                // clears it, and a fresh pooled view then replaces it below.
                if (config != null && config.shouldRemoveMRECs) {
                    // Remove the existing ad
                    binding.adHolderView.removeAllViews()
                } else {
                    // Keep the existing ad
                    return
                }
            }
            // Try to take a pooled ad view
            val adView = AdViewPool.takeAdView()
            adView?.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            if (adView != null) binding.adHolderView.addView(adView)
            // The view is sized and attached before it loads, then made visible and set to
            // auto-refresh.
            adView?.loadAd()
            adView?.visibility = View.VISIBLE
            adView?.startAutoRefresh()
        } else {
            // Use AdViewFactory for medium-size ad
            val factory = AdManager.getAdViewFactory()
            // Called on every bind, so each bind creates a new view. The tag joins position and
            // counter, e.g. position 3 and counter 2 give "Posts3 2".
            cachedAdView = factory?.createAdView(
                layoutInflater = layoutInflater,
                parent = binding.adHolderView,
                placement = "posts",
                context = null,
                adSize = AdSize.MEDIUM,
                tag = "Posts${position} $entryPointCounter",
                true
            )
        }
    }
}
