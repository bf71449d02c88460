/*
 * Builds receivers that filter on one action and registers them with LocalBroadcastManager, so
 * only broadcasts sent through it within this process reach them.
 */
package com.lorvafen.base.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object BroadcastReceiverUtil {
    private object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    fun createBroadcast(action: String, successBlock: (Intent) -> Unit,defaultBlock: () -> Unit = NoOpCallback):BroadcastReceiver {
       val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // successBlock runs only when the action matches, but defaultBlock runs on every
                // delivery, so a matching intent triggers both, successBlock first.
                if (intent?.action == action) {
                    successBlock(intent)
                }
                defaultBlock()
            }
        }

        return receiver
    }

    fun registerReceiver(broadcastReceiver: BroadcastReceiver? = null, activity: FragmentActivity? = null, intentFilter: IntentFilter = IntentFilter("CameraPermissionAction")) {
        // If the activity or the receiver is null, the call returns without registering; an
        // omitted filter listens for CameraPermissionAction.
        if(activity == null)  return
        if(broadcastReceiver == null)  return

        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, intentFilter)
    }


}
