// Stand-in for AppLovin MAX's revenue listener (not served): told when a stand-in ad is shown.
package com.applovin.mediation

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
