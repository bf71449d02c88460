// Local replacement of the app's backend: the shell's calls (likes for a video, the keep-free reward, notifications).
package com.lorvafen.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/** Likes and follows that one rewarded video gives. */
internal const val LIKES_AFTER_VIDEO = 5

/**
 * Tells the user of userId of something that happened (type "like", "follow", "comment", "friends"
 * or another), newest first on the notifications screen.
 */
fun LocalBackend.notify(userId: String, type: String, body: String, deepLinkType: String = "", deepLinkId: String = "") {
    val notification = JsonObject()
    notification.addProperty("id", "n" + (notifications.values.sumOf { it.size } + 1))
    notification.addProperty("title", type)
    notification.addProperty("body", body)
    notification.addProperty("date", System.currentTimeMillis().toString())
    notification.addProperty("notificationType", type)
    notification.addProperty("image", "")
    notification.addProperty("deepLinkType", deepLinkType)
    notification.addProperty("deepLinkId", deepLinkId)
    notification.addProperty("isNew", true)
    notifications.getOrPut(userId) { CopyOnWriteArrayList() }.add(0, notification)
}

internal fun LocalBackend.shellCalls() {

    // The reward for watching an extra ad that keeps the app free: the coins of "index"
    on("shared/sendUserIndex") { body ->
        val user = user(body.get("userId")?.asString)
        val reward = body.get("index")?.asLong ?: 0
        user.addProperty("credits", (user.get("credits")?.asLong ?: 0) + reward)
        JsonObject().apply {
            addProperty("coinCount", reward)
            addProperty("totalCoins", user.get("credits").asLong)
        }
    }

    on("shared/getUserNotifications") { body ->
        val list = JsonArray()
        notifications[user(body.get("userId")?.asString).get("id").asString]?.forEach { list.add(it) }
        JsonObject().apply { add("notifications", list) }
    }

    // The reward of a watched video: more likes and follows
    on("shared/getCoupons") { body ->
        val user = user(body.get("userId")?.asString)
        for (key in listOf("likesLeft", "followsLeft")) {
            user.addProperty(key, (user.get(key)?.asInt ?: 0) + LIKES_AFTER_VIDEO)
        }
        JsonObject().apply {
            for (key in listOf("likesLeft", "followsLeft", "canWatchVideoForLikes", "timeLeftToNextLike")) add(key, user.get(key))
            addProperty("haveMaxLikes", false)
        }
    }
}
