// Local replacement of the app's backend: the chat calls (chats, requests, messages, gifts, coins for chatting).
package com.lorvafen.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A chat between the user who wrote first (from) and the other user (to). It is a request to
 * [to] until [to] approves it; a declined one leaves both users' lists and takes no more messages.
 */
internal class Chat(val id: String, val from: String, val to: String) {
    val messages = mutableListOf<JsonObject>()
    var approved = false
    var declined = false

    /** The scripted first chat with the app's own account: its reward is paid once. */
    var scripted = false
    var scriptedRewardPaid = false

    /** Users who have messages in this chat they have not read. */
    val unreadBy = mutableSetOf<String>()

    fun other(userId: String) = if (userId == from) to else from
    fun has(userId: String) = userId == from || userId == to

    /** A request the given user has to answer. */
    fun isRequestTo(userId: String) = userId == to && !approved && !declined
}

/** The state of these calls. */
internal class ChatData {
    /** Chats by id, the newest activity last. */
    val chats = LinkedHashMap<String, Chat>()

    /** Users online now; others show their last-seen text, or "Offline". */
    val online = mutableSetOf<String>()
    val lastSeen = mutableMapOf<String, String>()

    /** Coins for each call of getCreditsFromChat, for each full minute counted by the chat timer, for a claimed gift. */
    var coinsForChatting = 5L
    var coinsPerChatMinute = 2L
    var giftCoins = 10L
    var scriptedChatCoins = 50L

    /** Video-reward gifts a user may send. */
    var giftsPerUser = 3

    /** The timer of time spent chatting: start time and counted milliseconds by user. */
    val timerStartedAt = mutableMapOf<String, Long>()
    val chattedMillis = mutableMapOf<String, Long>()

    /** The remote config's chat part: the chat tab in maintenance, or locked for so many milliseconds; the milliseconds between chat rewards. */
    var maintenance = false
    var timeToUnlockMillis = 0
    var rewardIntervalMillis = 0

    fun addConfig(config: JsonObject) {
        config.addProperty("isChatInMaintenance", maintenance)
        config.addProperty("timeToUnlockChat", timeToUnlockMillis)
        config.addProperty("chatRewardTimeInterval", rewardIntervalMillis)
    }

    internal var nextId = 1
    internal var clock = 0L

    /** Starts a chat between two users: a request from [from] to [to] until approved. */
    fun newChat(from: String, to: String): Chat {
        val chat = Chat("c" + nextId++, from, to)
        chats[chat.id] = chat
        return chat
    }

    /** The scripted first chat: the app's own account [from] tells [to] the lines, shown one by one. */
    fun scriptedChat(from: String, to: String, lines: List<String>): Chat {
        val chat = newChat(from, to).apply { scripted = true; approved = true }
        lines.forEach { addMessage(chat, from, it) }
        chat.unreadBy.clear()
        return chat
    }

    fun chatBetween(a: String, b: String): Chat? =
        chats.values.firstOrNull { it.has(a) && it.has(b) && a != b }

    /** A message in the chat from the sender, as the app reads ChatMessage; the chat moves to the top. */
    fun addMessage(chat: Chat, senderId: String, text: String): JsonObject {
        val message = JsonObject()
        val id = "m" + nextId++
        message.addProperty("id", id)
        message.addProperty("chatId", chat.id)
        message.addProperty("senderId", senderId)
        message.addProperty("receiverId", chat.other(senderId))
        message.addProperty("message", text)
        message.addProperty("createdAt", (++clock).toString())
        message.addProperty("date", "now")
        message.addProperty("isSentSuccessfully", true)
        message.addProperty("isRewardMessage", false)
        message.addProperty("isPresent", false)
        message.addProperty("isClaimed", false)
        chat.messages.add(message)
        chat.unreadBy.add(chat.other(senderId))
        chats.remove(chat.id)
        chats[chat.id] = chat
        return message
    }
}

private fun JsonObject.text(key: String): String =
    get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

private fun JsonObject.flag(key: String): Boolean =
    get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

private fun list(items: List<JsonElement>): JsonArray =
    JsonArray().apply { items.forEach { add(it) } }

internal fun LocalBackend.chatCalls() {
    val data = chat

    fun status(userId: String): JsonObject = JsonObject().apply {
        addProperty("userId", userId)
        val isOnline = userId in data.online
        addProperty("isOnline", isOnline)
        addProperty("lastOnlineText", if (isOnline) "Online" else data.lastSeen[userId] ?: "Offline")
    }

    /** The chat as the viewer sees it: named and pictured after the other user. */
    fun chatFor(chat: Chat, viewer: String): JsonObject {
        val other = users[chat.other(viewer)]
        val last = chat.messages.lastOrNull()
        return JsonObject().apply {
            addProperty("id", chat.id)
            addProperty("chatName", other?.text("name"))
            addProperty("chatPhoto", other?.text("photo"))
            addProperty("chatText", last?.text("message") ?: "")
            addProperty("chatDate", last?.text("date") ?: "")
            add("userIds", JsonArray().apply { add(chat.from); add(chat.to) })
            addProperty("receiverUserId", chat.other(viewer))
            addProperty("hasNewMessages", viewer in chat.unreadBy)
            add("userStatus", status(chat.other(viewer)))
            // Scripted until its reward is paid; then an ordinary chat
            addProperty("isFirstChatWithLorvaFen", chat.scripted && !chat.scriptedRewardPaid)
            // Pending only for the one who has to answer the request
            addProperty("isApproved", !chat.isRequestTo(viewer))
        }
    }

    fun chatOf(body: JsonObject): Chat {
        val chat = data.chats[body.text("chatId")] ?: throw LocalBackend.Refusal(404, "No such chat")
        if (!chat.has(body.text("userId"))) throw LocalBackend.Refusal(403, "Not your chat")
        return chat
    }

    fun page(items: List<Chat>, body: JsonObject, viewer: String): JsonArray {
        val offset = body.get("offset")?.asInt ?: 0
        return list(items.drop(offset).take(20).map { chatFor(it, viewer) })
    }

    fun newestFirst(): List<Chat> = data.chats.values.reversed()

    // The user's chats, newest first: those approved, those the user started, the scripted one
    onList("chat/getChats") { body ->
        val me = user(body.text("userId")).text("id")
        page(newestFirst().filter { it.has(me) && !it.declined && !it.isRequestTo(me) }, body, me)
    }

    // The number of requests waiting for the user and the newest of them
    on("chat/getFirstChatRequest") { body ->
        val me = user(body.text("userId")).text("id")
        val requests = newestFirst().filter { it.isRequestTo(me) }
        JsonObject().apply {
            addProperty("chatRequests", requests.size)
            // With no request the chat is empty: the app's list reads its id all the same
            add("chat", requests.firstOrNull()?.let { chatFor(it, me) } ?: JsonObject())
        }
    }

    // Every request waiting for the user, newest first
    onList("chat/getAllChatRequests") { body ->
        val me = user(body.text("userId")).text("id")
        page(newestFirst().filter { it.isRequestTo(me) }, body, me)
    }

    // Answering a request
    on("chat/approveChatRequest") { body ->
        val chat = chatOf(body)
        if (!chat.isRequestTo(body.text("userId"))) throw LocalBackend.Refusal(409, "No request to answer")
        chat.approved = true
        chatFor(chat, body.text("userId"))
    }

    on("chat/declineChatRequest") { body ->
        val chat = chatOf(body)
        if (!chat.isRequestTo(body.text("userId"))) throw LocalBackend.Refusal(409, "No request to answer")
        chat.declined = true
        JsonObject()
    }

    // Online state
    on("chat/getUserStatus") { body -> status(body.text("userId")) }

    onList("chat/getUsersStatus") { body ->
        list(body.getAsJsonArray("userIds")?.map { status(it.asString) } ?: emptyList())
    }

    // Other users whose name or username holds the phrase, with their chat with the user if any
    onList("chat/searchChats") { body ->
        val me = user(body.text("userId")).text("id")
        val phrase = body.text("searchString").trim().lowercase()
        val found = users.values.filter { u ->
            u.text("id") != me && phrase.isNotEmpty() &&
                (u.text("name").lowercase().contains(phrase) || u.text("username").lowercase().contains(phrase))
        }.sortedBy { it.text("id") }
        list(found.map { u ->
            val id = u.text("id")
            val chat = data.chatBetween(me, id)?.takeIf { !it.declined }
            JsonObject().apply {
                addProperty("chatId", chat?.id)
                addProperty("userId", id)
                addProperty("username", u.text("name").ifEmpty { u.text("username") })
                addProperty("photoUrl", u.text("photo"))
                addProperty("lastMessage", chat?.messages?.lastOrNull()?.text("message"))
                addProperty("lastMessageTime", chat?.messages?.lastOrNull()?.text("date"))
                addProperty("isOnline", id in data.online)
            }
        })
    }

    // A page of 20 messages, oldest first, before the newest `offset` ones
    onList("chat/getChatMessages") { body ->
        val chat = chatOf(body)
        val offset = body.get("offset")?.asInt ?: 0
        val end = (chat.messages.size - offset).coerceAtLeast(0)
        list(chat.messages.subList((end - 20).coerceAtLeast(0), end).toList())
    }

    on("chat/markChatAsRead") { body ->
        chatOf(body).unreadBy.remove(body.text("userId"))
        JsonObject()
    }

    // A text, a GIF (gifId), a photo (photoUrl) or a video-reward gift (isPresent)
    on("chat/sendMessage") { body ->
        val me = user(body.text("userId")).text("id")
        val chat = if (body.text("chatId").isNotEmpty()) chatOf(body) else {
            val to = user(body.text("receiverUserId")).text("id")
            if (to == me) throw LocalBackend.Refusal(400, "You cannot chat with yourself")
            data.chatBetween(me, to) ?: data.newChat(me, to)
        }
        if (chat.declined) throw LocalBackend.Refusal(403, "This user declined your chat request")
        if (chat.isRequestTo(me)) throw LocalBackend.Refusal(403, "Approve the chat request first")
        val answer = JsonObject()
        val present = body.flag("isPresent")
        if (present) {
            val sent = data.chats.values.sumOf { c -> c.messages.count { it.text("senderId") == me && it.flag("isPresent") } }
            if (sent >= data.giftsPerUser) throw LocalBackend.Refusal(403, "No more gifts to send")
            answer.addProperty("canSendMoreGifts", sent + 1 < data.giftsPerUser)
        }
        val message = data.addMessage(chat, me, body.text("message"))
        body.get("gifId")?.takeIf { !it.isJsonNull }?.let { message.add("gifId", it) }
        body.get("photoUrl")?.takeIf { !it.isJsonNull }?.let { message.add("photoUrl", it) }
        if (present) {
            message.addProperty("isPresent", true)
            message.addProperty("present", data.giftCoins.toDouble())
        }
        answer.add("message", message)
        answer.add("chat", chatFor(chat, me))
        // The receiver hears of it over the socket
        socket.send(chat.other(me), "sendMessage", JsonObject().apply {
            add("chatObject", chatFor(chat, chat.other(me)))
            add("chatMessage", message)
        })
        answer
    }

    // The receiver of a gift claims its coins, once
    on("chat/claimRewardMessage") { body ->
        val me = user(body.text("userId"))
        val message = data.chats.values.flatMap { it.messages }.firstOrNull { it.text("id") == body.text("messageId") }
            ?: throw LocalBackend.Refusal(404, "No such message")
        if (!message.flag("isPresent") || message.text("receiverId") != me.text("id")) {
            throw LocalBackend.Refusal(403, "This gift is not yours")
        }
        if (message.flag("isClaimed")) throw LocalBackend.Refusal(409, "This gift is already claimed")
        message.addProperty("isClaimed", true)
        val amount = message.get("present").asDouble.toLong()
        val paid = paid(me, amount)
        JsonObject().apply {
            add("message", message)
            add("reward", JsonObject().apply {
                addProperty("amount", amount)
                // The user's coins after the gift
                add("balance", paid.get("totalCoins"))
            })
        }
    }

    // Coins for chatting with someone (none in the scripted chat); the app asks again once its interval has passed
    on("chat/getCreditsFromChat") { body ->
        val coins = if (chatOf(body).scripted) 0L else data.coinsForChatting
        paid(user(body.text("userId")), coins).apply { addProperty("credits", coins) }
    }

    // The time spent in chats, counted between startTimer and endTimer, paid by getTimeReward
    on("chat/startTimer") { body ->
        val me = user(body.text("userId")).text("id")
        data.timerStartedAt.putIfAbsent(me, System.currentTimeMillis())
        JsonObject()
    }

    on("chat/endTimer") { body ->
        val me = user(body.text("userId")).text("id")
        data.timerStartedAt.remove(me)?.let { data.chattedMillis[me] = (data.chattedMillis[me] ?: 0L) + System.currentTimeMillis() - it }
        JsonObject()
    }

    on("chat/getTimeReward") { body ->
        val me = user(body.text("userId"))
        val id = me.text("id")
        val now = System.currentTimeMillis()
        val running = data.timerStartedAt[id]?.let { now - it } ?: 0L
        if (data.timerStartedAt.containsKey(id)) data.timerStartedAt[id] = now
        val millis = (data.chattedMillis[id] ?: 0L) + running
        val minutes = millis / 60_000
        data.chattedMillis[id] = millis % 60_000
        val coins = minutes * data.coinsPerChatMinute
        paid(me, coins).apply {
            add("settings", JsonObject().apply {
                addProperty("coins", coins)
                addProperty("credits", me.get("credits").asLong)
            })
        }
    }

    // The reward at the end of the scripted first chat, paid once
    on("chat/claimRewardFromChatWithLorvaFen") { body ->
        val chat = chatOf(body)
        val me = user(body.text("userId"))
        if (!chat.scripted) throw LocalBackend.Refusal(400, "Not the first chat")
        val coins = if (chat.scriptedRewardPaid) 0L else data.scriptedChatCoins
        chat.scriptedRewardPaid = true
        paid(me, coins).apply { addProperty("rewardAmount", coins) }
    }
}

/** Adds the coins to the user: {coinCount: the coins, totalCoins: the user's coins now}. */
private fun paid(user: JsonObject, coins: Long): JsonObject {
    val total = user.get("credits").asLong + coins
    user.addProperty("credits", total)
    return JsonObject().apply {
        addProperty("coinCount", coins)
        addProperty("totalCoins", total)
    }
}
