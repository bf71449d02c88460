// Stand-in for Appodeal's internal constants (not served): the version of this stand-in.
package com.appodeal.ads.modules.common.internal

object Constants {
    const val SDK_VERSION = "1.0"
}
