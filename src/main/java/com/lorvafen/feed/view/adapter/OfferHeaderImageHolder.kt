/*
 * Shows a PackageHeader's image, title and description in the offer header cell. Glide shows a
 * default image until the URL loads, and Glide.with binds the load to the image view's context.
 * Items that are not a PackageHeader are ignored, so the cell keeps its earlier content.
 */
package com.lorvafen.feed.view.adapter

import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.LocalOfferSocialOptionHeaderImageCellBinding
import unnamed.OfferItem
import unnamed.PackageHeader

class OfferHeaderImageHolder(private val binding: LocalOfferSocialOptionHeaderImageCellBinding):
     BaseViewHolder<OfferItem>(binding) {

    override fun bind(item: OfferItem, position: Int) {
      if(item is PackageHeader){
          Glide.with(binding.rewardsImage.context)
              .load(item.imageUrl())
              .placeholder(R.drawable.static_default_image_feed)
              .into(binding.rewardsImage)
          binding.titleTextView.text = item.title()
          binding.descTextView.text = item.description()
      }
    }
}
