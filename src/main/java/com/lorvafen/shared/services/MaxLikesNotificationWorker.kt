/*
 * Schedules and shows a one-off notification after a delay taken from the current user's
 * timeToMaxLikes. scheduleMaxLikesWork either enqueues a delayed unique WorkManager request or
 * cancels it. When WorkManager runs the request, doWork creates the channel and posts a
 * high-priority notification that opens MainActivity. The unique work name keeps at most one
 * request pending. Notification id 3 and request code 3 keep this notification and its intent
 * apart from those of FCMService and NewPostNotificationWorker.
 */
package com.lorvafen.shared.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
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
import unnamed.UserSessionManager

class MaxLikesNotificationWorker(private val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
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
                context.getString(2132017881) + "\n" +
                        context.getString(2132017882)
            val importance = NotificationManager.IMPORTANCE_HIGH

            // The builder below uses this same constant, so the notification lands on this
            // channel.
            val channelId = MAX_LIKES_FILLED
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
        // Request code 3 differs from the 0 and 2 used elsewhere, so this PendingIntent does not
        // match or overwrite theirs, since all of them target MainActivity.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context, 3, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
        val largeBigger: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        largeBigger.setBigContentTitle(context.getString(2132017881))
        largeBigger.bigText(context.getString(2132017882))
        val defaultSound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val icon = BitmapFactory.decodeResource(context.resources, 2131755008)
        val builder = NotificationCompat.Builder(context, MAX_LIKES_FILLED)
            .setStyle(largeBigger)
            .setContentTitle(context.getString(2132017881))
            .setAutoCancel(true)
            .setSmallIcon(2131755010)
            .setColor(context.resources.getColor(2131099748))
            .setLargeIcon(icon)
            .setSound(defaultSound)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(3, builder.build())
    }

    companion object {
        /**
         * This is used as the unique work name, not as a WorkRequest tag.
         */
        const val MAX_LIKES_TAG = "maxLikesTag"
        const val MAX_LIKES_FILLED = "maxLikesFilled"
        /**
         * Call this again whenever the user's timeToMaxLikes or haveMaxLikes may have changed, so
         * the pending request is rescheduled or cancelled.
         */
        fun scheduleMaxLikesWork() {
            val maxLike = UserSessionManager.getUser()?.timeToMaxLikes
            // A null haveMaxLikes counts as "not at max", so scheduling still
            // happens.
            if (!maxLike.isNullOrEmpty() && UserSessionManager.getUser()?.haveMaxLikes != true) {
                // timeToMaxLikes is read as milliseconds and cut to whole seconds, so "90500"
                // gives 90 s. A non-numeric string makes toLong throw NumberFormatException.
                val delay = maxLike.toLong() / 1000
                val newPostWorkRequest = OneTimeWorkRequest.Builder(MaxLikesNotificationWorker::class.java)
                    .setInitialDelay(delay, TimeUnit.SECONDS)
                    .build()
                // Replace any work already queued under MAX_LIKES_TAG
                WorkManager.getInstance(BaseApplication.appContext)
                    .beginUniqueWork(MAX_LIKES_TAG, ExistingWorkPolicy.REPLACE, newPostWorkRequest)
                    .enqueue()
            } else {
                // No pending max likes: cancel the scheduled notification
                WorkManager.getInstance(BaseApplication.appContext).cancelUniqueWork(MAX_LIKES_TAG)
            }
        }
    }
}
