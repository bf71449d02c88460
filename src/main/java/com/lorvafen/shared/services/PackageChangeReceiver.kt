/*
 * Records the wall-clock time of the latest package-added broadcast in a companion field that
 * getLastAddedTime returns. Removal broadcasts are received but change nothing.
 */
package com.lorvafen.shared.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import unnamed.CoroutineContextHolder
import kotlin.coroutines.CoroutineContext

class PackageChangeReceiver : BroadcastReceiver(), CoroutineScope {
    companion object {
        /**
         * This value lives only in memory, so it resets to 0 when the process restarts. A value of
         * 0 means no addition has been seen since then.
         */
        var lastAddedTimeMillis: Long = 0

        fun getLastAddedTime(): Long {
            return lastAddedTimeMillis
        }
    }

    override val coroutineContext: CoroutineContext
        get() = CoroutineContextHolder.dispatcher()

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val uri: Uri? = intent.data
        if (action == Intent.ACTION_PACKAGE_REMOVED) {
            // Uninstall
        } else if (action == Intent.ACTION_PACKAGE_ADDED) {
            Log.wtf("check_cycle_ads", "ADDED $uri")
            lastAddedTimeMillis = System.currentTimeMillis()
        }
    }
}
