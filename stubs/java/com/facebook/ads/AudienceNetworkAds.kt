// Stand-in for the Audience Network SDK's entry point (not served): there is nothing to set up.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
