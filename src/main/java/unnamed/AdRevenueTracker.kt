package unnamed

import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAdRevenueListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports each paid ad impression to analytics as an "ad_impression" event naming the ad unit.
 */
object AdRevenueTracker {
    fun revenueListener(context: Context): MaxAdRevenueListener {
        val appContext = context.applicationContext
        return MaxAdRevenueListener { ad ->
            try {
                FirebaseAnalytics.getInstance(appContext).logEvent(
                    "ad_impression",
                    Bundle().apply { putString("ad_unit_id", ad.adUnitId) }
                )
            } catch (e: Exception) {
                // Analytics is optional; an impression that cannot be logged is dropped.
            }
        }
    }
}
