/*
 * Opens an offer's link with a VIEW intent when the offerwall adapter reports the offer as added;
 * removing an offer does nothing.
 */
package com.lorvafen.shared.view

import android.content.Intent
import android.net.Uri
import unnamed.ItemChangeListener
import unnamed.OfferwallOffer

class OfferwallOfferListener(private val fragment: OurOfferwallFragment) : ItemChangeListener {
    override fun onItemAdded(offer: OfferwallOffer) {
        // Any exception from startActivity, such as having no app that can handle the link, is
        // caught and dropped.
        try {
            fragment.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(offer.link)
                )
            )
        } catch (exception: Exception) {
        }
    }

    override fun onItemRemoved(offer: OfferwallOffer) {
    }

}
