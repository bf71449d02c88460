/*
 * Binds one offer option row. For a PackageInfoResponse item it loads the image with Glide, fills
 * in the title, description and credits, picks the lock and label badges from the item's flags,
 * sets the background color and attaches a click handler to the row. The listener is kept from
 * construction and is used only inside that handler.
 */
package com.lorvafen.feed.view.adapter

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.LocalOfferSocialOptionViewBinding
import unnamed.OfferItem
import unnamed.OfferOptionListener
import unnamed.PackageInfoResponse
import unnamed.bindClick

class OfferOptionViewHolder(private val binding: LocalOfferSocialOptionViewBinding, listener: OfferOptionListener) : BaseViewHolder<OfferItem>(binding) {
    // Keeps the listener passed to the constructor
    private var listener: OfferOptionListener? = listener

    override fun bind(`object`: OfferItem, position: Int) {
        // Items of any other OfferItem type return without touching the views, so a recycled row
        // keeps what it last showed.
        if (`object` is PackageInfoResponse) {
            val data = `object` as PackageInfoResponse
            Glide.with(binding.optionImageView.context).load(data.imageUrl)
                .placeholder(2131231893).into(binding.optionImageView)
            binding.title.text = data?.title
            binding.desc.text = data?.description
            // creditsText is used when present; otherwise the credits value is shown in its string
            // form.
            if (`object`.creditsText != null) {
                binding.creditsTextView.text = data?.creditsText
            } else {
                binding.creditsTextView.text = data?.credits.toString()
            }
            // isLocked is checked before isLockedAlt, so an item with both flags set shows the
            // first lock image. With neither flag, the lock view keeps its space in the layout but
            // is invisible.
            if (`object`.isLocked) {
                binding.lockImageView.visibility = View.VISIBLE
                binding.lockImageView.setImageResource(2131231871)
            } else if (`object`.isLockedAlt) {
                binding.lockImageView.visibility = View.VISIBLE
                binding.lockImageView.setImageResource(2131231836)
            } else {
                binding.lockImageView.visibility = View.INVISIBLE
            }
            if (`object`.isHot) {
                binding.hotLabel.visibility = View.VISIBLE
                binding.hotLabel.setCompoundDrawablesWithIntrinsicBounds(
                    2131231943,
                    0,
                    0,
                    0
                )
            } else {
                binding.hotLabel.visibility = View.INVISIBLE
            }
            // This runs after the isHot branch, so an item with both flags shows the new-item
            // drawable. When isNew is false, the label keeps whatever the isHot branch set.
            if (`object`.isNew) {
                binding.hotLabel.visibility = View.VISIBLE
                binding.hotLabel.setCompoundDrawablesWithIntrinsicBounds(
                    2131232020,
                    0,
                    0,
                    0
                )
            }
            // backgroundColor must be a string that Color.parseColor accepts, such as #RRGGBB;
            // otherwise this throws IllegalArgumentException.
            binding.backgroundConstraintLayout.setBackgroundColor(Color.parseColor(`object`.backgroundColor))
            binding.root.bindClick {
                // listener is set from the constructor, so this does not throw
                listener!!
            }

        }
    }
}
