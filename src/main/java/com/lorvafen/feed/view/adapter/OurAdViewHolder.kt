/*
 * Binds the in-house ad cell. Each bind picks a random offer from the session config and shows it
 * through data binding. If the offer has a URL, the whole cell and its action button share one
 * click action. That action logs a Firebase Analytics event, then either reports an offerwall
 * selection to the feed listener or opens the URL.
 */
package com.lorvafen.feed.view.adapter

import android.content.Intent
import android.net.Uri
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.OurAdCellHolderViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.FeedItem
import unnamed.FeedEventsListener
import unnamed.UserSessionManager
import unnamed.scaleOnPress
import unnamed.bindClick

class OurAdViewHolder(private val binding: OurAdCellHolderViewBinding, private val onFeedEventsListener: FeedEventsListener) : BaseViewHolder<FeedItem>(binding) {
    override fun bind(`object`: FeedItem, position: Int) {
        // Nothing is bound if the config, its offer list or the picked offer's URL is missing;
        // randomOrNull also gives null for an empty list. Because the pick is random, rebinding
        // the same position can show a different offer.
        UserSessionManager.config?.let { config ->
            config.ourFeedOffers?.randomOrNull()?.let { ourFeedOffer ->
                binding.ourFeedOffer = ourFeedOffer
                val url = ourFeedOffer?.url
                url?.let {
                    binding.actionButton.scaleOnPress()
                    val clickAction = {
                        binding.root.context?.let { context ->
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                            firebaseAnalytics.logEvent("mrec_click", null)
                        }
                        if (ourFeedOffer?.isOfferwall == true) {
                            onFeedEventsListener.onOfferwallSelected()
                        } else {
                            itemView.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                    binding.rootConstraintLayout.setOnClickListener { clickAction.invoke() }
                    // ClickAction adapts the shared lambda to the () -> Unit form passed to
                    // bindClick.
                    binding.actionButton.bindClick(ClickAction(clickAction))
                }
            }
        }
    }
}
