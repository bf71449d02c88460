// Stand-in for the Tapjoy SDK's entry point (not served): there is no offer server to connect to.
package com.tapjoy

import android.content.Context
import java.util.Hashtable

object Tapjoy {
    /** Returns whether connecting started, which needs a key; nothing else is set up. */
    @JvmStatic
    fun connect(context: Context, sdkKey: String, connectFlags: Hashtable<String, *>?): Boolean =
        sdkKey.isNotBlank()
}
