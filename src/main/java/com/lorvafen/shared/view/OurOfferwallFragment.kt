/*
 * Shows the app's own offerwall. It observes the offer list from SharedViewModel, puts a header
 * row first and passes the combined list to OurOfferwallAdapter, together with an
 * OfferwallOfferListener that opens an offer's link. A null or empty offer list leaves the
 * RecyclerView with no layout manager or adapter, so nothing is listed. A load error sends the
 * user back after a delay.
 */
package com.lorvafen.shared.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.OurOfferwallFragmentBinding
import com.lorvafen.shared.view.bindingAdapters.OurOfferwallAdapter
import com.lorvafen.shared.viewModel.SharedViewModel
import unnamed.OfferListItem
import unnamed.OfferwallHeaderItem
import unnamed.Scheduler
import unnamed.bindClick

class OurOfferwallFragment : BaseViewModelFragment<SharedViewModel, OurOfferwallFragmentBinding>() {
    companion object {}

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): OurOfferwallFragmentBinding {
        return OurOfferwallFragmentBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass() = SharedViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getOurOwnOfferwall().observe(viewLifecycleOwner,
            newObserver({
                val offers = it.offers

                if (!offers.isNullOrEmpty()) {
                    // toMutableList makes a new list, so the header can be inserted at position 0
                    // without changing it.offers. Every offer therefore sits one position later in
                    // the adapter than in the response.
                    offers.toMutableList<OfferListItem>().also { list ->
                        list.add(0, OfferwallHeaderItem())

                        // The layout manager and adapter are set inside the observer, so each
                        // delivery with offers replaces the previous adapter.
                        binding.offersRecyclerView.layoutManager = LinearLayoutManager(context)
                        binding.offersRecyclerView.adapter = OurOfferwallAdapter(
                            2,
                            3,
                            15,
                            OfferwallOfferListener(this@OurOfferwallFragment),
                            list,
                            layoutInflater
                        )
                    }
                }
            },
                onError = {
                    Scheduler.runDelayed({
                        // activity may be null by the time the delayed call runs, for example if
                        // the fragment has been detached, and then nothing happens.
                        activity?.onBackPressed()
                    }, 500)
                }
            )
        )

        binding.backArrowImageView.bindClick {
            activity?.onBackPressed()
        }
    }
}
