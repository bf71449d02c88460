// Local replacement of the app's backend: the shell's calls (presence, coins on return, the push token, likes for a video, the keep-free reward, the ad layer's rewards, notifications, the own offerwall) and the shell's part of the config.
package com.lorvafen.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Likes and follows that one rewarded video gives. */
internal const val LIKES_AFTER_VIDEO = 5

/** The state of these calls. */
internal class ShellData {
    /** Coins of the welcome reward that each new user is owed (none when 0). */
    @Volatile var welcomeReward = 0L

    /** Whether the app may ask users to rate it. */
    @Volatile var ratingPrompt = false

    /** The trending tab shows the offers after every so many likes. */
    @Volatile var offersEveryLikes = 7

    /** Coins that a watched ad pays; the big reward that each user is offered once for a rewarded video (none when 0). */
    @Volatile var coinsPerAd = 0L
    @Volatile var bigReward = 0L
    val bigRewardOffered: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val bigRewardPaid: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Every likeRewardEvery-th like of a user earns likeReward coins more (never when 0). */
    @Volatile var likeRewardEvery = 0
    @Volatile var likeReward = 0L

    /** Each user's coins when the app last went to the background. */
    val creditsWhenAway = ConcurrentHashMap<String, Long>()

    /** The app's own offerwall: each offer's body, primary, userEntries, cta, imageUrl, state and link. */
    val offers: MutableList<JsonObject> = CopyOnWriteArrayList()

    fun addConfig(config: JsonObject) {
        config.addProperty("welcomeReward", welcomeReward.toString())
        config.addProperty("welcomeRewardTitle", "Welcome reward")
        config.addProperty("welcomeRewardDesc", "Take your $welcomeReward coins for joining")
        config.addProperty("canShowRatingDialog", ratingPrompt)
        config.addProperty("showOffersDialogIndex", offersEveryLikes)
    }
}

private fun JsonObject.text(key: String): String =
    get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

private fun JsonObject.credits(): Long = get("credits")?.asLong ?: 0

/** The reward API's envelope. */
private fun data(answer: JsonObject) = JsonObject().apply { add("data", answer) }

/**
 * Tells the user of userId of something that happened (type "like", "follow", "comment", "friends"
 * or another), newest first on the notifications screen, with the coins it earned the user and
 * the photo of the post it links to.
 */
fun LocalBackend.notify(userId: String, type: String, body: String, deepLinkType: String = "", deepLinkId: String = "", coins: Long = 0) {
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
    notification.addProperty("coinValue", coins.toString())
    val post = profile.posts.firstOrNull { deepLinkType == "post" && it.text("id") == deepLinkId }
    notification.addProperty("postPhoto", post?.text("photoUrl") ?: "")
    notifications.getOrPut(userId) { CopyOnWriteArrayList() }.add(0, notification)
}

/** The user's likes left (null: no limit); used-up likes are full again once their wait has passed. */
internal fun LocalBackend.likesLeft(user: JsonObject): Int? =
    refreshCounts(user).get("likesLeft")?.takeIf { !it.isJsonNull }?.asInt

/** The user's likes are used up: their wait (the profile's likeWaitMillis) starts now, the milliseconds returned. */
internal fun LocalBackend.likesUsedUp(user: JsonObject): String {
    profile.likesOutAt[user.text("id")] = System.currentTimeMillis()
    return profile.likeWaitMillis.toString()
}

/** The extra coins of the user's like just counted: likeReward on every likeRewardEvery-th like. */
internal fun LocalBackend.likeReward(userId: String): Long {
    val likes = feed.likes.values.count { userId in it }
    return if (shell.likeRewardEvery > 0 && likes % shell.likeRewardEvery == 0) shell.likeReward else 0
}

/** Pays the welcome reward that the user is owed, once. */
internal fun LocalBackend.payWelcomeReward(user: JsonObject): JsonObject {
    if (user.get("needToGetInitialReward")?.asBoolean == true) {
        user.addProperty("credits", user.credits() + shell.welcomeReward)
        user.addProperty("needToGetInitialReward", false)
    }
    return user
}

internal fun LocalBackend.shellCalls() {

    // Presence that other users see (chat): online while the app shows, offline once it is paused
    on("shared/getUserBalance") { body ->
        chat.online.add(user(body.text("userId")).text("id"))
        JsonObject()
    }

    on("shared/getUserSettings") { body ->
        val user = user(body.text("userId"))
        chat.online.remove(user.text("id"))
        shell.creditsWhenAway[user.text("id")] = user.credits()
        JsonObject()
    }

    // Back from the background: the coins earned meanwhile and the total
    on("shared/getUserStatus") { body ->
        val user = user(body.text("userId"))
        val credits = user.credits()
        JsonObject().apply {
            addProperty("coinCount", credits - (shell.creditsWhenAway.remove(user.text("id")) ?: credits))
            addProperty("totalCoins", credits)
        }
    }

    // The device's push token (userId is the device id), kept with its user
    on("shared/postFcmToken") { body ->
        (usersByDevice[body.text("userId")] ?: user(body.text("userId"))).addProperty("fcmToken", body.text("token"))
        JsonObject()
    }

    on("shared/getOurOwnOfferwall") { body ->
        user(body.text("userId"))
        JsonObject().apply { add("offers", JsonArray().apply { shell.offers.forEach { add(it) } }) }
    }

    // The ad layer: whether the big reward is offered to the user for a rewarded video
    on("checkIfEligibleForAdditionalReward") { body ->
        val id = user(body.text("userId")).text("id")
        val eligible = shell.bigReward > 0 && id !in shell.bigRewardPaid
        if (eligible) shell.bigRewardOffered.add(id)
        data(JsonObject().apply {
            addProperty("isEligible", eligible)
            addProperty("adFormat", "rewarded")
        })
    }

    // A watched ad's coins: the big reward for the first rewarded video of a user offered one, else coinsPerAd
    on("getFastReward") { body ->
        val user = user(body.text("userId"))
        val big = body.text("adFormat") == "rewarded" && shell.bigReward > 0 &&
            user.text("id") in shell.bigRewardOffered && shell.bigRewardPaid.add(user.text("id"))
        val earned = if (big) shell.bigReward else shell.coinsPerAd
        user.addProperty("credits", user.credits() + earned)
        data(JsonObject().apply {
            addProperty("credits", user.credits())
            addProperty("earnCredits", earned)
            addProperty("userBalance", user.text("userBalance"))
        })
    }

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
