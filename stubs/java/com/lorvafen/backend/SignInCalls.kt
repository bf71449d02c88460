// Local replacement of the app's backend: the sign-in calls (e-mail accounts, linked social accounts, profile completion).
package com.lorvafen.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

/** An e-mail account: its password, the last code sent to the address, and the user it signs in. */
internal class SiteAccount(val email: String, val password: String, val name: String, var code: String) {
    var verified = false
    var userId: String? = null
}

private val random = Random()

private fun JsonObject.text(key: String): String =
    get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

private fun newCode(): String = (100000 + random.nextInt(900000)).toString()

/** Coins a user gets for each user who joins through their link. */
internal const val REFERRAL_REWARD = 100

/** More coins for the referrer once the user who joined has earned REFERRAL_CREDITS_NEEDED coins. */
internal const val REFERRAL_ADDITIONAL_REWARD = 200
internal const val REFERRAL_CREDITS_NEEDED = 1000

/** Pays each referrer their additional coins for every user they referred who has now earned the needed coins. */
internal fun LocalBackend.payReferralPrizes() {
    for ((referrerId, joined) in profile.referrals) {
        for (userId in joined) {
            val earned = users[userId]?.get("credits")?.asLong ?: 0
            val referrer = users[referrerId] ?: continue
            if (earned >= REFERRAL_CREDITS_NEEDED && profile.referralPrizesPaid.add(userId)) {
                referrer.addProperty("credits", referrer.get("credits").asLong + REFERRAL_ADDITIONAL_REWARD)
            }
        }
    }
}

internal fun LocalBackend.signInCalls() {

    // A link's code (the last part of a user's link, their id) names who referred, or, for a user of
    // another app (appName), whom to pair with
    on("splash/verifyCode") { body ->
        val owner = users[body.text("code")] ?: return@on JsonObject()
        val data = JsonObject()
        if (owner.text("appName").isEmpty()) {
            data.addProperty("referralId", owner.text("id"))
        } else {
            data.addProperty("pairId", owner.text("id"))
            data.addProperty("appName", owner.text("appName"))
        }
        JsonObject().apply { add("data", data) }
    }

    // Pairs the user with their account in the other app that a pairing link named
    on("splash/migrateUser") { body ->
        val user = user(body.text("userId"))
        val old = user(body.text("oldUserId"))
        if (old.text("appName").isEmpty() || old.text("appName") != body.text("appName")) {
            throw LocalBackend.Refusal(404, "No such account in " + body.text("appName"))
        }
        user.addProperty("pairId", old.text("id"))
        old.addProperty("pairId", user.text("id"))
        JsonObject()
    }

    // The username of the user that the companion app signed up with this advertising id
    on("profile/fetchUsernameForAds") { body ->
        val adId = body.text("adId")
        val owner = users.values.firstOrNull { adId.isNotEmpty() && it.text("adId") == adId }
        JsonObject().apply { owner?.let { addProperty("username", it.text("username")) } }
    }

    // Once per user: the referrer gets the user among their referrals, and coins
    on("splash/setReferrer") { body ->
        val referrer = user(body.text("referralUserId"))
        val userId = body.text("userId")
        val joined = profile.referrals.getOrPut(referrer.text("id")) { CopyOnWriteArrayList() }
        if (userId != referrer.text("id") && profile.referrals.values.none { userId in it }) {
            joined.add(userId)
            referrer.addProperty("credits", (referrer.get("credits")?.asLong ?: 0) + REFERRAL_REWARD)
        }
        JsonObject()
    }

    on("splash/signUp") { body ->
        val email = body.text("username").lowercase()
        if (accounts[email] != null) {
            throw LocalBackend.Refusal(409, "This e-mail is already registered. Log in instead?", 1002)
        }
        accounts[email] = SiteAccount(email, body.text("password"), body.text("name"), newCode())
            .apply { userId = body.text("userId").ifEmpty { null } }
        JsonObject()
    }

    // A new code for the address
    on("splash/checkExternalId") { body ->
        val account = accounts[body.text("externalId").lowercase()]
            ?: throw LocalBackend.Refusal(404, "No account with this e-mail")
        account.code = newCode()
        JsonObject()
    }

    on("splash/verifyReferral") { body ->
        val account = accounts[body.text("externalId").lowercase()]
            ?: throw LocalBackend.Refusal(404, "No account with this e-mail")
        if (account.code != body.text("verificationCode")) {
            throw LocalBackend.Refusal(400, "Wrong code")
        }
        account.verified = true
        JsonObject()
    }

    // E-mail login: the account's user, or the calling device's user that the account then signs in
    on("splash/login") { body ->
        val account = accounts[body.text("username").lowercase()]
        if (account == null || account.password != body.text("password")) {
            throw LocalBackend.Refusal(401, "Wrong e-mail or password")
        }
        if (!account.verified) {
            throw LocalBackend.Refusal(403, "Enter the code sent to your e-mail first")
        }
        val user = users[account.userId ?: ""] ?: user(body.text("userId"))
        bindSiteAccount(account, user)
        moveDevices(body.text("userId"), user)
        signedIn(user)
    }

    // Free when no user has it; else some free names to choose from
    on("splash/fetchUser") { body ->
        val wanted = body.text("username")
        val suggestions = JsonArray()
        if (usernameTaken(wanted)) {
            var n = 1
            while (suggestions.size() < 3) {
                if (!usernameTaken(wanted + n)) suggestions.add(wanted + n)
                n++
            }
        }
        JsonObject().apply { add("data", suggestions) }
    }

    // Completes the profile of the linked account's user (or the device's user)
    on("splash/socialLogin") { body ->
        val externalId = body.text("externalId")
        val user = users.values.firstOrNull { externalId.isNotEmpty() && it.text("externalId") == externalId }
            ?: usersByDevice[body.text("deviceId")]
            ?: throw LocalBackend.Refusal(404, "No such user")
        for (key in listOf("name", "username", "country", "currency", "email", "photo", "photoSmall")) {
            if (body.text(key).isNotEmpty()) user.addProperty(key, body.text(key))
        }
        user.addProperty("isPopulated", true)
        signedIn(user)
    }

    // Links a social account to the user; one that another user holds moves this device to that user when forced
    on("profile/linkExternalAccount") { body ->
        val externalId = body.text("externalId")
        if (externalId.isEmpty()) throw LocalBackend.Refusal(400, "No account to link")
        val user = user(body.text("userId"))
        val owner = users.values.firstOrNull { it.text("externalId") == externalId }
        if (owner != null && owner !== user) {
            if (body.get("forceAssociate")?.asBoolean != true) {
                throw LocalBackend.Refusal(409, "This account is used by another profile. Continue with that profile?", 1001)
            }
            moveDevices(user.text("id"), owner)
            owner
        } else {
            user.addProperty("externalId", externalId)
            if (user.text("photo").isEmpty()) user.addProperty("photo", body.text("photo"))
            user
        }
    }

    // The hidden skip: the user goes on without an account, bound to this app
    on("general/fetchAppInfo") { body ->
        val user = user(body.text("userId"))
        if (user.text("externalId").isEmpty()) {
            user.addProperty("externalId", body.text("packageName") + ":" + user.text("id"))
        }
        user.addProperty("needToCreateSiteAccount", false)
        user
    }
}

/** The e-mail account signs the user in from now on: its address and external id become theirs. */
private fun bindSiteAccount(account: SiteAccount, user: JsonObject) {
    account.userId = user.get("id").asString
    user.addProperty("email", account.email)
    if (user.text("name").isEmpty()) user.addProperty("name", account.name)
    if (user.text("externalId").isEmpty()) user.addProperty("externalId", "site:" + account.email)
    user.addProperty("needToCreateSiteAccount", false)
}

/**
 * A found site account (foundSiteUserEmail) is offered with one login of the user's device; the app
 * logs in again once the user confirms it on the pairing screen, and that login binds the account.
 */
internal fun LocalBackend.pairFoundSiteAccount(user: JsonObject) {
    val account = accounts[user.text("foundSiteUserEmail").lowercase()] ?: return
    if (offeredSiteAccounts.add(user.text("id"))) return
    bindSiteAccount(account, user)
    user.addProperty("foundSiteUserEmail", "")
}

private fun LocalBackend.usernameTaken(username: String) =
    users.values.any { it.text("username").equals(username, ignoreCase = true) }

/** Devices that signed in as the user of fromId sign in as the given user from now on. */
private fun LocalBackend.moveDevices(fromId: String, user: JsonObject) {
    for (entry in usersByDevice.entries) {
        if (entry.value.text("id") == fromId) entry.setValue(user)
    }
}
