/*
 * Posts a notification built from a custom RemoteViews layout, after a delay given by the caller.
 * scheduleNewPostWork enqueues a one-time WorkManager request under a unique name and replaces any
 * pending one. When it runs, doWork creates the channel and posts the notification. Tapping the
 * notification opens MainActivity, with both deep-link extras set to NEW_POST_AVAILABLE.
 */
package com.lorvafen.shared.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lorvafen.base.application.BaseApplication
import com.lorvafen.shared.view.MainActivity
import io.presage.R
import java.util.concurrent.TimeUnit

class NewPostNotificationWorker(private val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    /**
     * It returns success after posting, so the one-time request is not retried.
     */
    override fun doWork(): Result {
        sendNotification(context)
        return Result.success()
    }

    private fun createNotificationChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is named after the app, and its description is two string resources
            // joined by a newline.
            val name = context.getString(R.string.app_name)
            val descriptionText =
                context.getString(2132017310) + "\n" +
                        context.getString(2132017311)
            val importance = NotificationManager.IMPORTANCE_HIGH

            // The builder below uses this same channel id.
            val channelId = NEW_POST_AVAILABLE
            val channel = NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
            }

            // Register the channel with the system
            val notificationManager: NotificationManager? =
                ContextCompat.getSystemService(context, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun sendNotification(context: Context) {
        createNotificationChannel(context)
        val intent = Intent(context, MainActivity::class.java)
        // These extras use the same keys as FCMService.showNotification.
        intent.putExtra("deepLinkId", NEW_POST_AVAILABLE)
        intent.putExtra("deepLinkType", NEW_POST_AVAILABLE)
        // Request code 2 keeps this PendingIntent apart from those with request codes 0 and 3,
        // which also target MainActivity.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context, 2, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
        val largBigger: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        largBigger.setBigContentTitle(context.getString(2132017310))
        largBigger.bigText(context.getString(2132017311))
        // The same RemoteViews serves as both the collapsed and the expanded content, and
        // DecoratedCustomViewStyle keeps the system header around it.
        val remoteViews = RemoteViews(
            BaseApplication.appContext.packageName,
            2131558786
        )
        val defaultSound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, NEW_POST_AVAILABLE)
            .setContentTitle(context.getString(2132017310))
            .setAutoCancel(true)
            .setSmallIcon(2131755010)
            .setColor(context.resources.getColor(2131099748))
            .setSound(defaultSound)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setCustomBigContentView(remoteViews)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Fixed id 2, so a later notification from this worker replaces the earlier one.
        notificationManager.notify(2, builder.build())
    }

    companion object {
        const val NEW_POST_TAG = "newPostTag"
        const val NEW_POST_AVAILABLE = "newPostAvailable"
        /**
         * delay is in seconds. REPLACE cancels any pending request, so a new call restarts the
         * countdown: scheduling 3600 and then 60 leaves a single notification after 60 s.
         */
        fun scheduleNewPostWork(delay: Long) {
            val newPostWorkRequest = OneTimeWorkRequest.Builder(NewPostNotificationWorker::class.java)
                .setInitialDelay(delay, TimeUnit.SECONDS)
                .build()
            // Replace any work already queued under NEW_POST_TAG
            WorkManager.getInstance(BaseApplication.appContext)
                .beginUniqueWork(NEW_POST_TAG, ExistingWorkPolicy.REPLACE, newPostWorkRequest)
                .enqueue()
        }
    }
}
