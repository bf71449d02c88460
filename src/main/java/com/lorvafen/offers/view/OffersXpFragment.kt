/*
 * Displays a vertical list of three fixed offers through OffersAdapter, with SplashViewModel as
 * its view model class. Once the base fragment has created the binding, onViewCreated attaches a
 * linear layout manager and the adapter. Offer selections are passed to OfferClickListener.
 */
package com.lorvafen.offers.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.OffersXpFragmentBinding
import com.lorvafen.offers.adapters.OffersAdapter
import com.lorvafen.splash.viewModel.SplashViewModel

import unnamed.OfferItem
import unnamed.OfferSelectionListener
import unnamed.OfferType

class OffersXpFragment : BaseViewModelFragment<SplashViewModel, OffersXpFragmentBinding>() {

  override fun getViewModelClass(): Class<SplashViewModel> {
    return SplashViewModel::class.java
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.offersRecyclerView.layoutManager = LinearLayoutManager(context)
    // The list must be mutable because OffersAdapter inserts its header at index 0, giving four
    // rows.
    binding.offersRecyclerView.adapter = OffersAdapter(OfferClickListener(), mutableListOf<OfferItem>(OfferType.SURVEY, OfferType.TAP_JOY, OfferType.OFFERTORO))
  }

  override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): OffersXpFragmentBinding =
    OffersXpFragmentBinding.inflate(inflater, container, false)

  class OfferClickListener : OfferSelectionListener {
    override fun onOfferSelected(type: OfferItem) {
      when (type) {
        OfferType.SURVEY, OfferType.TAP_JOY -> {
        }
        else -> {
          val offer = OfferType.SURVEY
        }
      }
    }
  }

  companion object
}
