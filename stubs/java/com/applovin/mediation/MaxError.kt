// Stand-in for AppLovin MAX's ad error (not served): why a stand-in ad view loaded no ad.
package com.applovin.mediation

interface MaxError {
    val code: Int
    val message: String
}
