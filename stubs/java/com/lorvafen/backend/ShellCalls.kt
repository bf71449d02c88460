// Local replacement of the app's backend: the shell's calls (likes for a video, notifications, presence, attribution, push token).
package com.lorvafen.backend

import com.google.gson.JsonObject

/** Likes and follows that one rewarded video gives. */
internal const val LIKES_AFTER_VIDEO = 5

internal fun LocalBackend.shellCalls() {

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
