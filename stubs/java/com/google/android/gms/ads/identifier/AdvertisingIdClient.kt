// Stand-in for Play services' advertising id (a device service, not on this host; it replaces the served
// play-services-ads-identifier): the id comes from the system property lorvafen.ads.id.
package com.google.android.gms.ads.identifier

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesNotAvailableException

/** The device's advertising id is lorvafen.ads.id; while that is unset, the service is not available. */
object AdvertisingIdClient {

    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info {
        val id = System.getProperty("lorvafen.ads.id")
        if (id.isNullOrBlank()) throw GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING)
        return Info(id, false)
    }

    /** Firebase Analytics calls it before asking for the id; there is no version to check here. */
    @JvmStatic
    fun setShouldSkipGmsCoreVersionCheck(skip: Boolean) {
    }
}
