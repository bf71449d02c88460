/*
 * Shows an offerwall list in a RecyclerView in which header items and offer items use different
 * cells. getItemViewType maps OfferwallHeaderItem to 0 and everything else to 1, and
 * onCreateViewHolder uses that number to inflate either the header image cell or the offer cell.
 * Offer rows show the offer's texts, its image and a state label, and they report taps to an
 * ItemChangeListener.
 */
package com.lorvafen.shared.view.bindingAdapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.OurOfferHeaderImageCellBinding
import com.lorvafen.databinding.OurOfferViewBinding

import unnamed.OfferwallHeaderItem
import unnamed.ItemChangeListener
import unnamed.OfferwallOffer
import unnamed.OfferListItem
import unnamed.bindClick

class OurOfferwallAdapter(
    private val firstAdIndex: Int,
    private val nextAdIndexCoefficient: Int,
    private val maxAds: Int,
    private val listener: ItemChangeListener,
    private var currentOffersList: List<OfferListItem>,
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<BaseViewHolder<in OfferListItem>>() {


    /**
     * Steps through ad positions from firstAdIndex by nextAdIndexCoefficient while still inside
     * the list. The adsCounter <= maxAds test caps the loop at maxAds + 1 passes, even when the
     * step is zero. Example: with firstAdIndex 2, step 3, 10 items and maxAds 5, the loop visits
     * 2, 5 and 8, and it ends with adsCounter 3 and i at 11.
     */
    private fun calculateActualListSize() {
        var adsCounter = 0
        var i = firstAdIndex

        while (i < currentOffersList.size && adsCounter <= maxAds) {
            i += nextAdIndexCoefficient
            adsCounter++
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<OfferListItem> {
        // 0 is the header type from getItemViewType, and any other value gets an offer cell.
        if (viewType == 0) {
            val hbinding = DataBindingUtil.inflate<OurOfferHeaderImageCellBinding>(
                LayoutInflater.from(parent.context),
                R.layout.our_offer_header_image_cell,
                parent,
                false,
            )
            return OfferHeaderImageHolder(hbinding)
        }
            val binding = DataBindingUtil.inflate<OurOfferViewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.our_offer_view,
                parent,
                false,
            )
            return OfferViewHolder(binding, listener)


    }

    override fun onBindViewHolder(holder: BaseViewHolder<in OfferListItem>, position: Int) {
        // Positions index currentOffersList directly, so the row count is exactly its size.
        holder.bind(currentOffersList[position], position)
    }

    override fun getItemCount(): Int {
        return currentOffersList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (currentOffersList[position] is OfferwallHeaderItem) 0 else 1

    }


    class OfferViewHolder(
        private val binding: OurOfferViewBinding,
        private val listener: ItemChangeListener
    ) :
        BaseViewHolder<OfferListItem>(binding) {

        override fun bind(data: OfferListItem, position: Int) {
            // The cast holds because only items that are not OfferwallHeaderItem reach this
            // holder. Any other OfferListItem subtype would throw ClassCastException here.
            val offer = data as OfferwallOffer
            binding.body.text = offer.body
            binding.primary.text = offer.primary
            binding.userEntriesTextView.text = offer.userEntries.toString()
            binding.cta.text = offer.cta
            Glide.with(binding.offerPrizeImageView).load(offer.imageUrl)
                .into(binding.offerPrizeImageView)

            // A tap on the card reports onItemRemoved, while buttonHolder and cta both report
            // onItemAdded for the same offer.
            binding.root.bindClick {
                listener.onItemRemoved(
                    offer
                )
            }
            binding.buttonHolder.bindClick {
                listener.onItemAdded(
                    offer
                )
            }
            binding.cta.bindClick {
                listener.onItemAdded(
                    offer
                )
            }

            // This is reset first because state 2 hides buttonHolder and holders are reused
            // between offers.
            binding.buttonHolder.visibility = View.VISIBLE
            // States 0, 1 and 2 get the not-started, progress and finished labels and colors. Any
            // other value leaves stateTextView as it was last bound.
            when (offer.state) {
                1 -> {
                    binding.stateTextView.setTextColor(itemView.resources.getColor(R.color.amber_yellow))
                    binding.stateTextView.setText(R.string.progress)
                }
                2 -> {
                    binding.stateTextView.setTextColor(itemView.resources.getColor(R.color.half_green))
                    binding.stateTextView.setText(R.string.finished)
                    binding.buttonHolder.visibility = View.INVISIBLE
                }
                0 -> {
                    binding.stateTextView.setTextColor(itemView.resources.getColor(R.color.primary_blue))
                    binding.stateTextView.setText(R.string.not_started)
                }
            }

        }


    }

    class OfferHeaderImageHolder(
        private val binding: OurOfferHeaderImageCellBinding,
    ) :
        BaseViewHolder<OfferListItem>(binding) {

        /**
         * The header cell takes no data from its item, so nothing is bound.
         */
        override fun bind(imageUrl: OfferListItem, position: Int) {

        }
    }

}
