/*
 * Shows offers in a RecyclerView with a header image cell before them. On construction the adapter
 * inserts a header item at index 0 of the caller's own list, so every position counts the header.
 * getItemViewType picks the header or offer type by item class, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder passes the item at that position to the holder.
 * Offer holders report clicks to the shared listener.
 */
package com.lorvafen.offers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.OfferHeaderImageCellBinding
import com.lorvafen.databinding.OfferwallViewBinding

import unnamed.OfferHeaderItem
import unnamed.OfferItem
import unnamed.OfferSelectionListener
import unnamed.OfferType
import unnamed.bindClick

class OffersAdapter(
  private val listener: OfferSelectionListener,
  private var currentOffersList: MutableList<OfferItem>,
) : RecyclerView.Adapter<BaseViewHolder<in OfferItem>>() {

  /**
   * The caller's list is changed in place, so three offers give an item count of four.
   */
  init {
    // The first cell is always the header image
    currentOffersList.add(0, OfferHeaderItem())
  }

  override fun getItemCount(): Int {
    return currentOffersList.size
  }

  /**
   * Only OfferHeaderItem gets the header type, so with the inserted header, position 0 is 0 and
   * every later position is 1.
   */
  override fun getItemViewType(position: Int): Int {
    val item = currentOffersList[position]
    return if (item is OfferHeaderItem) {
      HEADER_VIEW_TYPE
    } else {
      OFFERWALL_VIEW_TYPE
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder<in OfferItem>, position: Int) {
    holder.bind(currentOffersList[position], position)
  }

  /**
   * The generated binding class from DataBindingUtil matches each inflated layout, which is why
   * the casts below line up with the view type.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OfferItem> {
    lateinit var holder: BaseViewHolder<OfferItem>
    if (viewType == HEADER_VIEW_TYPE) {
      val imageHeaderDataBinding: ViewDataBinding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context),
        R.layout.offer_header_image_cell,
        parent,
        false
      )
      holder = OfferHeaderImageHolder(imageHeaderDataBinding as OfferHeaderImageCellBinding)
    } else {
      val offerCellDataBinding: ViewDataBinding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context),
        R.layout.offerwall_view,
        parent,
        false
      )
      holder = OfferViewHolder(offerCellDataBinding as OfferwallViewBinding, listener)
    }

    return holder
  }

  class OfferViewHolder(
    private val binding: OfferwallViewBinding,
    private val listener: OfferSelectionListener,
  ) : BaseViewHolder<OfferItem>(binding) {
    override fun bind(data: OfferItem, position: Int) {
      // Non-header items must be OfferType, or this cast throws ClassCastException.
      val offer = data as OfferType
      binding.offerImageView.setImageResource(offer.image)
      binding.titleTextView.text = offer.getInitialTitle()

      // Tapping anywhere on the cell and tapping the accept button send the same item to the
      // listener.
      binding.root.bindClick {
        listener.onOfferSelected(data)
      }

      binding.acceptButton.bindClick {
        listener.onOfferSelected(data)
      }
    }
  }

  /**
   * The header's content comes from its layout alone, so bind sets nothing.
   */
  class OfferHeaderImageHolder(private val binding: OfferHeaderImageCellBinding) : BaseViewHolder<OfferItem>(binding) {
    override fun bind(data: OfferItem, position: Int) {
    }
  }

  companion object {
    /**
     * These values must match the checks in getItemViewType and onCreateViewHolder.
     */
    const val OFFERWALL_VIEW_TYPE = 1
    const val HEADER_VIEW_TYPE = 0
  }
}
