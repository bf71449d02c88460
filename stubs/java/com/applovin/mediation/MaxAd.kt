// Stand-in for AppLovin MAX's loaded ad (not served): the ad that a stand-in ad view loaded.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
}
