// Local replacement of the app's backend: the profile calls (own and others' profiles, photo grid, posts created, name, photo, language and currency, account deletion) and the money calls (exchange, withdrawals, transactions, referrals, offers).
package com.lorvafen.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** The state of these calls; posts and follows are read by the feed calls too. */
internal class ProfileData {
    /** Every post, newest first, each the JSON the app reads as its Post. */
    val posts: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** (follower id, followed id). */
    val follows: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()

    /** (blocker id, blocked id). */
    val blocked: MutableSet<Pair<String, String>> = ConcurrentHashMap.newKeySet()

    /** Referrer id -> ids of the users who joined through its link. */
    val referrals = ConcurrentHashMap<String, MutableList<String>>()

    /** Ids of the referred users whose referrer has had the additional coins. */
    val referralPrizesPaid: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Every withdrawal, newest first: the Withdrawal JSON with "userId" and "cents" beside it. */
    val withdrawals: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Files the app uploaded (the Amplify storage stand-in): "<access level>/<key>" -> bytes. */
    val uploads = ConcurrentHashMap<String, ByteArray>()

    /** Feedback messages sent from the app. */
    val messages: MutableList<String> = CopyOnWriteArrayList()

    /** When each user last posted (epoch ms); a user may post again postWaitMillis later. */
    val lastPostAt = ConcurrentHashMap<String, Long>()

    @Volatile var postWaitMillis = 4 * 60 * 60 * 1000L

    /** When each user ran out of likes (epoch ms); the likes refill likeWaitMillis later. */
    val likesOutAt = ConcurrentHashMap<String, Long>()

    @Volatile var likeWaitMillis = 60 * 60 * 1000L

    /** The likes a finished wait gives (the config's numberOfMaxLikes). */
    @Volatile var maxLikes = 40

    /** The follows a new user has (the config's numberOfMaxFollows); each follow spends one. */
    @Volatile var maxFollows = 20

    /** Posts in the profile answer and in each further page of the grid. */
    @Volatile var pageSize = 12

    /** Coins for one cent (the config's coinsForCentExchangeRate). */
    @Volatile var coinsPerCent = 100

    /** The payment providers: id -> (name, minimum withdrawal in the user's currency). */
    val paymentMethods = linkedMapOf(1 to ("PayPal" to "1.00"), 2 to ("Revolut" to "2.00"), 3 to ("Skrill" to "5.00"))

    companion object {
        /** Ids of new posts count up across backends of one process, as the app caches posts. */
        val ids = AtomicInteger()
    }
}

private fun JsonObject.text(key: String): String =
    get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

private fun JsonObject.long(key: String): Long =
    get(key)?.takeIf { !it.isJsonNull }?.asString?.toLongOrNull() ?: 0L

/** The posts of a user, newest first. */
internal fun LocalBackend.postsOf(userId: String): List<JsonObject> =
    profile.posts.filter { it.text("userId") == userId }

/** The user's money in cents, kept in its "userBalance" text. */
internal fun LocalBackend.cents(user: JsonObject): Long =
    (user.text("userBalance").toBigDecimalOrNull() ?: BigDecimal.ZERO).movePointRight(2).toLong()

internal fun LocalBackend.setCents(user: JsonObject, cents: Long) {
    val amount = BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString()
    user.addProperty("userBalance", amount)
    val currency = user.text("currency").ifEmpty { "USD" }
    user.addProperty("userBalanceWithCurrency", if (currency == "USD") "$$amount" else "$amount $currency")
}

internal fun LocalBackend.profileCalls() {

    // The profile screen: counts, photo, relation to the caller, the first page of posts
    on("profile/getUserRelation") { body ->
        val me = body.text("userId")
        val user = user(body.text("requestedUserId"))
        refreshCounts(user)
        val id = user.text("id")
        val answer = JsonObject()
        for (key in listOf("name", "username", "followers", "following", "credits", "likesLeft", "followsLeft",
                "canUploadNewPost", "timeLeftToNextPost", "canWatchVideoForLikes", "timeLeftToNextLike", "haveMaxLikes")) {
            user.get(key)?.let { answer.add(key, it) }
        }
        answer.addProperty("timeLeftToNextLike", user.text("timeLeftToNextLike"))
        answer.addProperty("userPhoto", user.text("photo"))
        answer.addProperty("isFollowed", profile.follows.contains(me to id))
        answer.addProperty("isMaxPosts", false)
        if (id != me) {
            // The chat with the profile's owner; no chatId until the two have a chat
            val chat = JsonObject()
            chat.addProperty("userId", id)
            chat.addProperty("username", user.text("username"))
            chat.addProperty("photoUrl", user.text("photo"))
            answer.add("chatObject", chat)
        }
        if (body.get("includePhotos")?.asBoolean == true) {
            answer.add("postPhotos", photos(postsOf(id).take(profile.pageSize)))
        }
        answer
    }

    // A further page of the photo grid
    onList("profile/getUserConnections") { body ->
        val offset = body.get("offset")?.asInt ?: 0
        photos(postsOf(body.text("requestedUserId")).drop(offset).take(profile.pageSize))
    }

    // Whom the user follows
    onList("profile/getFriendList") { body ->
        val id = body.text("userId")
        people(profile.follows.filter { it.first == id }.map { it.second }, body.text("currentUserId"))
    }

    // Who follows the user
    onList("profile/getFollowerList") { body ->
        val id = body.text("userId")
        people(profile.follows.filter { it.second == id }.map { it.first }, body.text("currentUserId"))
    }

    on("profile/updateName") { body ->
        val name = body.text("name").trim()
        if (name.isEmpty()) throw LocalBackend.Refusal(400, "The name can't be empty")
        val user = user(body.text("userId"))
        user.addProperty("name", name)
        refreshCounts(user)
    }

    on("profile/updateLanguageAndCurrency") { body ->
        val user = user(body.text("userId"))
        user.addProperty("language", body.text("language"))
        user.addProperty("currency", body.text("currency"))
        setCents(user, cents(user))
        signedIn(refreshCounts(user))
    }

    on("profile/updateProfilePhotoUrls") { body ->
        val user = user(body.text("userId"))
        // The app sends the full photo's URL as photoUrl and the small one as photoSmall
        user.addProperty("photo", body.text("photoUrl").ifEmpty { body.text("photo") })
        user.addProperty("photoSmall", body.text("photoSmall"))
        refreshCounts(user)
    }

    on("profile/updateProfilePhotos") { body ->
        val user = user(body.text("userId"))
        user.addProperty("photo", body.text("photo"))
        user.addProperty("photoSmall", body.text("photoSmall"))
        refreshCounts(user)
    }

    // A new post; one per postWaitMillis
    on("profile/createPost") { body ->
        val user = user(body.text("userId"))
        val id = user.text("id")
        if (waitLeft(id) > 0) throw LocalBackend.Refusal(403, "You can post again when the countdown ends")
        if (body.text("photoUrl").isEmpty()) throw LocalBackend.Refusal(400, "No photo")
        val post = JsonObject()
        post.addProperty("id", "p" + ProfileData.ids.incrementAndGet())
        post.addProperty("userId", id)
        post.addProperty("ownerFullname", user.text("name"))
        post.addProperty("ownerPhotoUrl", user.text("photo"))
        post.addProperty("photoUrl", body.text("photoUrl"))
        post.addProperty("photoUrlSmall", body.text("photoUrlSmall"))
        post.addProperty("description", body.text("description"))
        post.add("tags", body.get("tags") ?: JsonArray())
        post.addProperty("date", System.currentTimeMillis().toString())
        post.addProperty("likesCount", 0)
        post.addProperty("commentsCount", 0)
        post.addProperty("sharesCount", 0)
        profile.posts.add(0, post)
        profile.lastPostAt[id] = System.currentTimeMillis()
        refreshCounts(user)
        JsonObject()
    }

    // A watched video takes the wait off the next post
    on("profile/checkCycleAds") { body ->
        val user = user(body.text("userId"))
        profile.lastPostAt.remove(user.text("id"))
        refreshCounts(user)
    }

    // The app asks for its user when the welcome reward is taken: the reward is paid then
    on("profile/getUserProfile") { body -> refreshCounts(payWelcomeReward(user(body.text("userId")))) }

    on("profile/getUserSettings") { body ->
        val user = refreshCounts(user(body.text("userId")))
        val answer = JsonObject()
        for (key in listOf("likesLeft", "followsLeft", "canWatchVideoForLikes", "timeLeftToNextLike", "haveMaxLikes")) {
            user.get(key)?.let { answer.add(key, it) }
        }
        answer
    }

    on("profile/sendMessage") { body ->
        profile.messages.add(body.text("message"))
        JsonObject()
    }

    // Deletes the account: the user, its posts, follows and devices
    on("profile/fetchUserPosts") { body ->
        val id = user(body.text("userId")).text("id")
        users.remove(id)
        usersByDevice.entries.removeIf { it.value.text("id") == id }
        profile.posts.removeIf { it.text("userId") == id }
        profile.follows.removeIf { it.first == id || it.second == id }
        JsonObject()
    }

    // A file of a post or profile photo, from the Amplify storage stand-in
    on("storage/upload") { body ->
        val key = body.text("key")
        if (key.isEmpty()) throw LocalBackend.Refusal(400, "No key")
        profile.uploads[key] = Base64.getDecoder().decode(body.text("data"))
        JsonObject()
    }

    moneyCalls()
}

/** Sets the counts and the waits (next post, next like) the app reads from the user; a like wait at its end refills the likes. */
internal fun LocalBackend.refreshCounts(user: JsonObject): JsonObject {
    val id = user.text("id")
    user.addProperty("followers", profile.follows.count { it.second == id })
    user.addProperty("following", profile.follows.count { it.first == id })
    val wait = waitLeft(id)
    user.addProperty("canUploadNewPost", wait <= 0)
    user.addProperty("timeLeftToNextPost", if (wait > 0) wait.toString() else "")
    user.addProperty("canWatchVideoForPost", wait > 0)
    val now = System.currentTimeMillis()
    val likesOut = user.get("likesLeft")?.takeIf { !it.isJsonNull }?.asInt == 0
    val likeWait = if (likesOut) profile.likesOutAt.getOrPut(id) { now } + profile.likeWaitMillis - now else 0
    if (likeWait <= 0) profile.likesOutAt.remove(id)
    if (likesOut && likeWait <= 0) user.addProperty("likesLeft", profile.maxLikes)
    user.addProperty("timeLeftToNextLike", if (likeWait > 0) likeWait.toString() else "")
    return user
}

private fun LocalBackend.waitLeft(userId: String): Long {
    val last = profile.lastPostAt[userId] ?: return 0
    return last + profile.postWaitMillis - System.currentTimeMillis()
}

private fun photos(posts: List<JsonObject>): JsonArray {
    val list = JsonArray()
    for (post in posts) {
        val photo = JsonObject()
        photo.addProperty("postId", post.text("id"))
        photo.addProperty("photoUrl", post.text("photoUrlSmall").ifEmpty { post.text("photoUrl") })
        list.add(photo)
    }
    return list
}

/** The users of the ids as the app's Person, seen by the given user. */
private fun LocalBackend.people(ids: List<String>, viewerId: String): JsonArray {
    val list = JsonArray()
    for (id in ids) {
        val user = users[id] ?: continue
        val person = JsonObject()
        person.addProperty("userId", id)
        person.addProperty("username", user.text("username"))
        person.addProperty("realName", user.text("name"))
        person.addProperty("photo", user.text("photo"))
        person.addProperty("isFollower", profile.follows.contains(id to viewerId))
        person.addProperty("isFollowing", profile.follows.contains(viewerId to id))
        list.add(person)
    }
    return list
}

/** Exchange, withdrawals and referrals. */
private fun LocalBackend.moneyCalls() {

    // Converts the coins to money at coinsPerCent
    on("withdraw/fetchWalletBalance") { body ->
        val user = user(body.text("userId"))
        val coins = body.long("coins")
        if (coins <= 0 || coins % profile.coinsPerCent != 0L) {
            throw LocalBackend.Refusal(400, "Coins are exchanged in steps of ${profile.coinsPerCent}")
        }
        if (coins > user.long("credits")) throw LocalBackend.Refusal(400, "Not enough coins")
        user.addProperty("credits", user.long("credits") - coins)
        setCents(user, cents(user) + coins / profile.coinsPerCent)
        wallet(user)
    }

    onList("withdraw/fetchPaymentMethods") {
        val list = JsonArray()
        for ((id, method) in profile.paymentMethods) {
            list.add(JsonObject().apply { addProperty("id", id); addProperty("name", method.first); addProperty("minAmount", method.second) })
        }
        list
    }

    // A withdrawal of the cents (sent as moneyRequestedInCoins) to the provider's account
    on("withdraw/requestWithdrawal") { body ->
        val user = user(body.text("userId"))
        val provider = profile.paymentMethods[body.get("paymentMethodId")?.asInt ?: 0]?.first
            ?: throw LocalBackend.Refusal(400, "No such provider")
        val amount = body.long("moneyRequestedInCoins")
        if (amount <= 0) throw LocalBackend.Refusal(400, "Wrong amount")
        if (amount > cents(user)) throw LocalBackend.Refusal(400, "Not enough money")
        if (!body.text("email").contains("@")) throw LocalBackend.Refusal(400, "Enter your $provider e-mail")
        setCents(user, cents(user) - amount)
        val withdrawal = JsonObject()
        withdrawal.addProperty("id", "w" + (profile.withdrawals.size + 1))
        withdrawal.addProperty("userId", user.text("id"))
        withdrawal.addProperty("cents", amount)
        withdrawal.addProperty("timestamp", System.currentTimeMillis().toString())
        withdrawal.addProperty("completed", false)
        withdrawal.addProperty("pending", true)
        withdrawal.addProperty("successful", false)
        withdrawal.addProperty("status", "pending")
        withdrawal.addProperty("amount", BigDecimal.valueOf(amount).movePointLeft(2).setScale(2).toPlainString())
        withdrawal.addProperty("currency", user.text("currency"))
        withdrawal.addProperty("email", body.text("email"))
        withdrawal.addProperty("username", user.text("username"))
        withdrawal.addProperty("winnerName", user.text("name"))
        withdrawal.addProperty("userPhoto", user.text("photo"))
        withdrawal.addProperty("provider", provider)
        profile.withdrawals.add(0, withdrawal)
        wallet(user)
    }

    // The latest paid withdrawals of everyone
    onList("withdraw/fetchWithdrawHistory") {
        JsonArray().apply { profile.withdrawals.filter { it.get("successful").asBoolean }.take(20).forEach { add(it) } }
    }

    // The caller's own withdrawals
    onList("withdraw/fetchPendingWithdrawals") { body ->
        val id = body.text("userId")
        JsonArray().apply { profile.withdrawals.filter { it.text("userId") == id }.forEach { add(it) } }
    }

    on("withdraw/fetchWithdrawById") { body -> withdrawal(body.text("withdrawId")) }

    // A pending withdrawal is cancelled and its money goes back to the balance, which the socket pushes
    on("withdraw/cancelWithdraw") { body ->
        val withdrawal = withdrawal(body.text("withdrawId"))
        if (!withdrawal.get("pending").asBoolean) throw LocalBackend.Refusal(409, "This withdrawal is already processed")
        withdrawal.addProperty("pending", false)
        withdrawal.addProperty("completed", true)
        withdrawal.addProperty("status", "cancelled")
        withdrawal.addProperty("error", "Cancelled")
        users[withdrawal.text("userId")]?.let {
            setCents(it, cents(it) + withdrawal.long("cents"))
            socket.send(it.text("id"), "updateUserCredits", JsonObject().apply {
                addProperty("userCredits", it.long("credits"))
                addProperty("earnCredits", 0)
                addProperty("userBalanceWithCurrency", it.text("userBalanceWithCurrency"))
            })
        }
        withdrawal
    }

    // The users who joined through the caller's link
    onList("invite/fetchReferrals") { body ->
        val list = JsonArray()
        for (id in profile.referrals[body.text("userId")].orEmpty()) {
            val user = users[id] ?: continue
            val referral = JsonObject()
            referral.addProperty("userId", id)
            referral.addProperty("name", user.text("name"))
            referral.addProperty("description", "@" + user.text("username"))
            referral.addProperty("photoUrl", user.text("photo"))
            list.add(referral)
        }
        list
    }
}

private fun LocalBackend.withdrawal(id: String): JsonObject =
    profile.withdrawals.firstOrNull { it.text("id") == id } ?: throw LocalBackend.Refusal(404, "No such withdrawal")

private fun LocalBackend.wallet(user: JsonObject): JsonObject {
    val answer = JsonObject()
    answer.addProperty("balance", user.text("userBalance"))
    answer.addProperty("balanceWithCurrency", user.text("userBalanceWithCurrency"))
    answer.addProperty("coins", user.long("credits"))
    return answer
}
