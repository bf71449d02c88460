/*
 * Receives Firebase Cloud Messaging data messages and turns them into system notifications or
 * stored chat messages, and it passes on refreshed tokens. onMessageReceived reads string fields
 * from the data map, filling in fallbacks, and hands them to dispatchNotification.
 * dispatchNotification makes sure the channel exists, posts true to NotificationsBus on the main
 * thread, and then branches on notificationType. A follow type goes through
 * showFollowNotification, a chat type is parsed with Gson and saved, and any other type is shown
 * directly. showNotification builds a notification whose tap opens MainActivity with the deep-link
 * extras. It always posts under id 1, so each new notification replaces the one before.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorvafen.base.application.BaseApplication
import com.lorvafen.chat.model.entities.ChatMessage
import com.lorvafen.chat.model.entities.ChatObject
import com.lorvafen.shared.view.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import io.presage.R
import unnamed.BackgroundExecutor
import unnamed.ChatSessionTracker
import unnamed.CreditSocketManager
import unnamed.LocalStore
import unnamed.MainThreadRunner
import unnamed.MessageTextFormatter
import unnamed.NotificationsBus
import unnamed.NotificationTracker

class FCMService : FirebaseMessagingService() {
    companion object {
        fun uploadTokenIfNeeded(token: String) {
            // The upload is scheduled only when CreditSocketManager reports no auth token;
            // otherwise nothing happens.
            if (!CreditSocketManager.instance.hasAuthToken()) {
                // Registration runs on the background executor, because onNewToken calls this on
                // the main thread.
                BackgroundExecutor.getExecutor().execute {
                    storeToken(token)
                }
            }
        }

        fun storeToken(token: String) {
            CreditSocketManager.instance.registerFcmToken(token)
        }

        fun enableNotifications() {
            NotificationsBus.post(true)
        }

        fun showFollowNotification(
            service: FCMService,
            context: Context,
            deepLinkId: String,
            deepLinkType: String,
            chatObject: String?,
            title: String,
            body: String,
            chatId: String?,
        ) {
            NotificationTracker.instance.trackOpen()
            service.showNotification(context, deepLinkId, deepLinkType, chatObject, title, body, chatId)
        }

        fun saveChatMessage(chatObject: ChatObject, message: ChatMessage) {
            LocalStore.instance.saveMessage(chatObject, message)
        }
    }

    private fun createNotificationChannel() {
        // Channels exist only on API 26 and up. Calling this for every message is allowed, because
        // re-creating an existing channel id only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val descriptionText = "NOTIFICATION"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // This id must match the channel id passed to NotificationCompat.Builder in
            // showNotification, or the notification is not shown on API 26 and up.
            val channel = NotificationChannel("Instacash", name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager? =
                getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun dispatchNotification(
        title: String,
        body: String,
        context: Context,
        deepLinkId: String,
        deepLinkType: String,
        notificationType: String,
        chat: String?,
        message: String?,
        chatId: String,
    ) {
        // The channel is created before any branch below posts a notification.
        createNotificationChannel()
        MainThreadRunner.runOnUiThread {
            enableNotifications()
        }
        // This uses contains, not equals, so a type such as "new_follow" matches. Follow is
        // checked before chat, so "follow_chat" takes the follow branch.
        if (notificationType.contains("follow")) {
            MainThreadRunner.runOnUiThread {
                showFollowNotification(
                    this,
                    context,
                    deepLinkId,
                    deepLinkType,
                    chat,
                    title,
                    body,
                    chatId
                )
            }
        } else if (notificationType.contains("chat")) {
            // A chat message needs both a non-empty chat JSON and a deep link id; otherwise
            // nothing is shown or saved.
            if (chat != null && chat.isNotEmpty() && deepLinkId.isNotEmpty()) {
                try {
                    val gson = Gson()
                    val chatObject = gson.fromJson(chat, ChatObject::class.java)
                    // message may be null. Gson returns null for a null string, and the check
                    // below handles that.
                    val chatMessage = gson.fromJson(message, ChatMessage::class.java)
                    // If the user is already in this chat, no notification is shown, but the
                    // message is still saved below.
                    if (chatObject.chatId != ChatSessionTracker.getCurrentChatId()) {
                        showNotification(context, deepLinkId, deepLinkType, chat, title, body,chatId)
                    }
                    if (chatMessage != null) MainThreadRunner.runOnUiThread {
                        saveChatMessage(chatObject, chatMessage)
                    }
                } catch (ignored: Exception) {
                }
            }
        } else {
            showNotification(context, deepLinkId, deepLinkType, chat, title, body, chatId)
        }
    }

    private fun showNotification(
        context: Context,
        deepLinkId: String,
        deepLinkType: String,
        chatObject: String?,
        title: String,
        body: String,
        chatId: String?,
    ) {
        val intent = Intent(context, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are cleared and it
        // receives the new extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("deepLinkId", deepLinkId)
        intent.putExtra("deepLinkType", deepLinkType)
        intent.putExtra("chatObject", chatObject)

        // Request code 0 together with FLAG_UPDATE_CURRENT means each new notification's extras
        // overwrite those of the previous PendingIntent, which fits reusing notification id 1.
        // FLAG_IMMUTABLE exists only from API 23.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
        var titleFormatted = MessageTextFormatter.format(title, chatId).toString()
        if (titleFormatted == null) titleFormatted = ""
        var messageFormatted = MessageTextFormatter.format(body, chatId).toString()
        if (messageFormatted == null) messageFormatted = ""
        val larrBigger = NotificationCompat.BigTextStyle()
        // Only the expanded title and text have the literal <b> and </b> removed. The collapsed
        // title gets titleFormatted as it is.
        larrBigger.setBigContentTitle(titleFormatted.replace("<b>", "").replace("</b>", ""))
        larrBigger.bigText(messageFormatted.replace("<b>", "").replace("</b>", ""))
        val defaultSound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val icon = BitmapFactory.decodeResource(context.resources, 2131755008)
        val builder = NotificationCompat.Builder(context, "Instacash")
            .setStyle(larrBigger)
            .setContentTitle(titleFormatted)
            .setAutoCancel(true)
            .setColor(context.resources.getColor(2131099748))
            .setSmallIcon(2131755010)
            .setLargeIcon(icon)
            .setSound(defaultSound)
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message with an empty data map skips dispatch but still reaches the broadcast below.
        if (remoteMessage.data.isNotEmpty()) {
            // Missing title and body fall back to string resources.
            val title = remoteMessage.data["title"] ?: getString(com.lorvafen.R.string.new_notification)
            val body = remoteMessage.data["body"] ?: getString(2132017325)
            val deepLinkId = remoteMessage.data["deepLinkId"] ?: ""
            val deepLinkType = remoteMessage.data["deepLinkType"] ?: ""
            val notificationType = remoteMessage.data["notificationType"] ?: ""
            // chat and chatId default to empty strings, while message stays null when absent.
            val chat = remoteMessage.data["chat"] ?: ""
            val chatId = remoteMessage.data["chatId"] ?: ""
            val message = remoteMessage.data["message"]
            dispatchNotification(
                title,
                body,
                BaseApplication.appContext,
                deepLinkId,
                deepLinkType,
                notificationType,
                chat,
                message,
                chatId
            )
        }
        // This broadcast is sent after every received message, whether or not the data map was
        // empty.
        val intent = Intent()
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // This switches to the main thread, and uploadTokenIfNeeded then moves the registration to
        // the background executor.
        MainThreadRunner.runOnUiThread {
            uploadTokenIfNeeded(token)
        }
    }
}
