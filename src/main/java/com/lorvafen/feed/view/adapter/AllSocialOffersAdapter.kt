/*
 * Builds one flat list of offer rows when the adapter is created, from an optional reward response
 * and an optional intro-offer status, and shows it with two row kinds. Rows that are PackageHeader
 * get view type 0 and an image header holder. Every other row gets view type 1 and an option
 * holder that reports to the listener. The list is filled only in init, so the item count and
 * positions stay fixed for the adapter's life.
 */
package com.lorvafen.feed.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.LocalOfferSocialOptionHeaderImageCellBinding
import com.lorvafen.databinding.LocalOfferSocialOptionViewBinding
import unnamed.OfferItem
import unnamed.OfferOptionListener
import unnamed.PackageHeader
import unnamed.PackageRewardResponse
import unnamed.PackageStatusResponse

internal class AllSocialOffersAdapter(
    private var listener: OfferOptionListener,
    private val offerwallResponse: PackageRewardResponse? = null,
    private val getIntroOffers: PackageStatusResponse? = null
) : RecyclerView.Adapter<BaseViewHolder<in OfferItem>>() {

    /**
     * Display order of the offer rows; filled only by init below.
     */
    private var optionsList: MutableList<OfferItem> = mutableListOf()

    init {
        // The order of these adds is the order on screen: header, plain offers, featured offer,
        // featured list, special offer, special list. A null response adds nothing.
        offerwallResponse?.let { resp ->
            optionsList.add(resp.header())

            optionsList.addAll(resp.offers())
            optionsList.add(resp.featuredOffer())
            optionsList.addAll(resp.featuredOffers())
            optionsList.add(resp.specialOffer())
            optionsList.addAll(resp.specialOffers())
        }
        // Intro-offer rows come after any reward rows, and a null header or info is skipped. With
        // both responses null the list is empty and the adapter shows zero rows.
        getIntroOffers?.let { resp ->
            resp.header()?.let {
                optionsList.add(it)
            }
            resp.info()?.let {
                optionsList.add(it)
            }
        }
    }

    override fun getItemCount() = optionsList.size


    /**
     * These numbers must match the branches in onCreateViewHolder: 0 builds a header holder and
     * anything else builds an option holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (optionsList[position] is PackageHeader) {
            0
        } else {
            1
        }
    }
    override fun onBindViewHolder(holder: BaseViewHolder<in OfferItem>, position: Int) {
        holder.bind(optionsList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<OfferItem> {
        return if (viewType == 0) {
            val binding: LocalOfferSocialOptionHeaderImageCellBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.local_offer_social_option_header_image_cell,
                    parent,
                    false
                )
            OfferHeaderImageHolder(binding)
        } else {
            val binding: LocalOfferSocialOptionViewBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.local_offer_social_option_view,
                    parent,
                    false
                )
            OfferOptionViewHolder(binding, listener)
        }
    }
}
