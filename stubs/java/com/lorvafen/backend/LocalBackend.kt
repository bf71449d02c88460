// Local replacement of the app's backend: an in-memory HTTP server that answers the calls of the app's start path.
package com.lorvafen.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves, on 127.0.0.1 and a free port, the version check (splash/fetchConfig), the referral-link
 * lookup made on every start (splash/verifyCode) and the device login (splash/registerDevice);
 * each area's file (SignInCalls.kt, …) adds its calls with [on]. Every other path answers 404.
 * State lives in memory and a test sets it directly.
 */
class LocalBackend {

    /** A refused call: answered with the HTTP status and {"message", "code"}, as the app reads errors. */
    class Refusal(val status: Int, message: String, val code: Int = 0) : Exception(message)

    private val calls = ConcurrentHashMap<String, (JsonObject) -> JsonElement>()

    /** Answers the path with what the handler returns for the request's JSON body. */
    fun on(path: String, handler: (JsonObject) -> JsonObject) {
        calls[path] = handler
    }

    /** Answers the path with the JSON array the handler returns (calls whose answer is a list). */
    fun onList(path: String, handler: (JsonObject) -> JsonArray) {
        calls[path] = handler
    }

    internal val feed = FeedData()
    internal val profile = ProfileData()
    internal val chat = ChatData()
    internal val shell = ShellData()

    init {
        signInCalls()
        shellCalls()
        feedCalls()
        profileCalls()
        chatCalls()
    }

    /** While on, the version check fails with 503, as when the backend is down for maintenance. */
    @Volatile var maintenance = false

    /** Versions below this one must update; versions below latestVersion may update. */
    @Volatile var minimumVersion = "0"
    @Volatile var latestVersion = "0"
    @Volatile var updateUrl = "https://store.example/app"

    /** Users by device id, each the JSON object the app reads as its User. */
    internal val usersByDevice = ConcurrentHashMap<String, JsonObject>()

    /** E-mail accounts by address (SignInCalls). */
    internal val accounts = ConcurrentHashMap<String, SiteAccount>()

    /** Ids of the users who were offered their found site account (SignInCalls). */
    internal val offeredSiteAccounts: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Each user's notifications, newest first (ShellCalls). */
    internal val notifications = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** Every user by id. */
    internal val users = ConcurrentHashMap<String, JsonObject>()

    /** The socket.io server, started and stopped with this one. */
    val socket = SocketEvents()

    /** Paths of the requests received, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    private val gson = Gson()
    private var server: HttpServer? = null

    /** The base URL to give the app in the lorvafen.backend and lorvafen.uploads properties. */
    val baseUrl: String
        get() = "http://127.0.0.1:$port/"

    val port: Int
        get() = server!!.address.port

    /** Starts on the given port, or on a free one when it is 0. */
    fun start(port: Int = 0): LocalBackend {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        this.server = server
        socket.start()
        return this
    }

    fun stop() {
        socket.stop()
        server?.stop(0)
        server = null
    }

    /** Adds a user who already finished sign-up on this device: linked account, complete profile. */
    fun addCompleteUser(deviceId: String): JsonObject {
        val user = newUser()
        user.addProperty("externalId", "ext-" + user.get("id").asString)
        user.addProperty("isPopulated", true)
        user.addProperty("needToCreateSiteAccount", false)
        user.addProperty("name", "Returning User")
        user.addProperty("username", "returning")
        usersByDevice[deviceId] = user
        return user
    }

    internal fun user(id: String?): JsonObject =
        users[id ?: ""] ?: throw Refusal(404, "No such user")

    /** The answer of a sign-in: the user with the remote config and a session token. */
    internal fun signedIn(user: JsonObject): JsonObject {
        val answer = JsonObject()
        answer.add("user", refreshCounts(user))
        answer.add("config", config())
        answer.addProperty("token", "token-" + user.get("id").asString)
        return answer
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            requests.add(path)
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            when (path) {
                "splash/fetchConfig" -> fetchConfig(exchange, body)
                "splash/registerDevice" -> registerDevice(exchange, body)
                // A stored upload (ProfileCalls' storage/upload), where the app's photo URLs point
                in profile.uploads.keys -> profile.uploads[path]?.let { bytes ->
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
                else -> {
                    val call = calls[path]
                    if (call == null) reply(exchange, 404, message("not served: $path"))
                    else reply(exchange, 200, synchronized(this) { call(body).also { payReferralPrizes() } })
                }
            }
        } catch (refusal: Refusal) {
            reply(exchange, refusal.status, message(refusal.message ?: "").apply { addProperty("code", refusal.code) })
        } catch (t: Throwable) {
            reply(exchange, 500, message(t.toString()))
        }
    }

    private fun fetchConfig(exchange: HttpExchange, body: JsonObject) {
        if (maintenance) {
            reply(exchange, 503, message("maintenance"))
            return
        }
        val version = body.get("versionName")?.asString ?: "0"
        val answer = JsonObject()
        answer.addProperty("serverTime", System.currentTimeMillis().toString())
        answer.addProperty("forceUpdate", compareVersions(version, minimumVersion) < 0)
        answer.addProperty("optionalUpdate", compareVersions(version, latestVersion) < 0)
        answer.addProperty("updateUrl", updateUrl)
        reply(exchange, 200, answer)
    }

    /** Finds the user of the device id or creates a new one, and signs it in. */
    private fun registerDevice(exchange: HttpExchange, body: JsonObject) {
        val deviceId = body.get("deviceId")?.asString
        if (deviceId.isNullOrEmpty()) {
            reply(exchange, 400, message("deviceId missing"))
            return
        }
        val user = usersByDevice.computeIfAbsent(deviceId) { newUser() }
        pairFoundSiteAccount(user)
        reply(exchange, 200, signedIn(user))
    }

    /** A user just created for a new device: no linked account (empty externalId), no profile. */
    internal fun newUser(): JsonObject {
        val user = JsonObject()
        user.addProperty("id", "u" + (users.size + 1))
        user.addProperty("externalId", "")
        user.addProperty("isPopulated", false)
        user.addProperty("needToCreateSiteAccount", true)
        user.addProperty("isFirstLogin", false)
        user.addProperty("credits", 0)
        user.addProperty("followsLeft", profile.maxFollows)
        user.addProperty("needToGetInitialReward", shell.welcomeReward > 0)
        user.addProperty("language", "en")
        user.addProperty("currency", "USD")
        for (key in listOf("telephone", "name", "email", "username", "photo", "foundSiteUserEmail",
                "timeLeftToNextLike", "timeLeftToNextPost")) {
            user.addProperty(key, "")
        }
        user.addProperty("userBalance", "0")
        user.addProperty("userBalanceWithCurrency", "$0.00")
        user.addProperty("referralLink", "https://lorvafen.example/invite/" + user.get("id").asString)
        user.add("adUnitsConfig", JsonObject())
        users[user.get("id").asString] = user
        return user
    }

    /** The remote config: only its text and list fields need values, the rest read as 0 / false. */
    private fun config(): JsonObject {
        val config = JsonObject()
        for (key in listOf("referralCellCoins", "surveyCredits",
                "revolutMinCashout", "referralMoneyValue",
                "referralCreditsNeededForAdditionalPrizePromo")) {
            config.addProperty(key, "0")
        }
        config.addProperty("referralInitialCredits", REFERRAL_REWARD)
        config.addProperty("referralAdditionalCredits", REFERRAL_ADDITIONAL_REWARD)
        config.addProperty("referralCreditsNeededForAdditionalPrize", REFERRAL_CREDITS_NEEDED.toString())
        config.addProperty("coinsForCentExchangeRate", profile.coinsPerCent.toString())
        config.addProperty("gcid", "")
        config.addProperty("serverTimestamp", System.currentTimeMillis().toString())
        config.addProperty("currencyFullName", "US Dollar")
        config.addProperty("timezone", "UTC")
        config.addProperty("socketBaseUrl", "http://127.0.0.1:${socket.port}")
        chat.addConfig(config)
        shell.addConfig(config)
        config.addProperty("numberOfMaxLikes", profile.maxLikes)
        config.addProperty("numberOfMaxFollows", profile.maxFollows)
        config.addProperty("likesEarnedAfterVideo", "+$LIKES_AFTER_VIDEO")
        config.addProperty("followsEarnedAfterVideo", "+$LIKES_AFTER_VIDEO")
        for (key in listOf("providersAndroid", "reportReasons", "ourFeedOffers")) {
            config.add(key, gson.toJsonTree(emptyList<String>()))
        }
        feed.addConfig(config)
        config.add("countries", gson.toJsonTree(listOf("United States", "United Kingdom", "Germany", "France", "Bulgaria")))
        return config
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun reply(exchange: HttpExchange, status: Int, json: JsonElement) {
        val bytes = gson.toJson(json).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Compares dotted versions part by part as numbers: "10.3" < "10.10". */
        fun compareVersions(a: String, b: String): Int {
            val x = a.split(".").map { it.toIntOrNull() ?: 0 }
            val y = b.split(".").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}
