// Local replacement of the app's backend: the feed, trending and search calls (posts, seen marks, likes, comments, follows, reports, hashtags, trending, people and tag search).
package com.lorvafen.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The state of these calls. Posts, follows and blocks are kept in ProfileData (backend.profile);
 * here are what viewers did with the posts. What a viewer sees of a post (liked by me, my own,
 * counts) is worked out per request.
 */
internal class FeedData {
    /** User ids who liked each post, in order. */
    val likes = HashMap<String, LinkedHashSet<String>>()
    /** Comments and replies, oldest first: id, postId, threadId ("" for top level), userId, text. */
    val comments = ArrayList<JsonObject>()
    /** Post ids each user has seen: the feed does not show them again. */
    val seen = HashMap<String, MutableSet<String>>()
    /** Reports: postId or ownerUserId, userId (who reported), reason. */
    val postReports = ArrayList<JsonObject>()
    val userReports = ArrayList<JsonObject>()
    /** Trending ranks of the last ranking by post id; a post not in it is new on the list. */
    val previousRanks = HashMap<String, Int>()

    var pageSize = 10
    var coinsPerLike = 10L

    /** The site's offer made to users (offerId, url, title, description, buttonText, credits), if any. */
    var siteOffer: JsonObject? = null
    /** Offers started: "userId offerId". */
    val offersStarted = ArrayList<String>()
    /** The house ads of the feed (url, isOfferwall); when there are some, the feed shows them instead of ad-network ads. */
    val houseAds = ArrayList<JsonObject>()
    /** The post the feed tutorial shows. */
    var tutorialPostId: String? = null

    /** Adds the feed's values to the remote config. */
    fun addConfig(config: JsonObject) {
        if (houseAds.isNotEmpty()) {
            config.addProperty("shouldShowOurAds", true)
            config.add("ourFeedOffers", JsonArray().apply { houseAds.forEach { add(it) } })
        }
        tutorialPostId?.let { config.addProperty("tutorialPostId", it) }
    }

    /** Adds a comment (a reply when threadId is not empty) and returns its id. */
    fun addComment(postId: String, userId: String, text: String, threadId: String = ""): String {
        val id = "c" + ids.incrementAndGet()
        val comment = JsonObject()
        comment.addProperty("id", id)
        comment.addProperty("postId", postId)
        comment.addProperty("threadId", threadId)
        comment.addProperty("userId", userId)
        comment.addProperty("text", text)
        comments.add(comment)
        return id
    }

    fun likes(postId: String) = likes.getOrPut(postId) { LinkedHashSet() }

    fun seen(userId: String) = seen.getOrPut(userId) { HashSet() }

    companion object {
        /** Ids count up across backends of one process, since the app keeps posts it cached in earlier tests. */
        val ids = AtomicInteger()
    }
}

/** Adds a post of the user, as the newest, and returns its id. */
internal fun LocalBackend.addPost(userId: String, description: String = "", vararg tags: String): String {
    val id = "post" + FeedData.ids.incrementAndGet()
    val post = JsonObject()
    post.addProperty("id", id)
    post.addProperty("userId", userId)
    post.addProperty("description", description)
    post.add("tags", JsonArray().apply { tags.forEach { add(it) } })
    post.addProperty("photoUrl", "https://upload-bucket.example/public/$id")
    post.addProperty("date", System.currentTimeMillis().toString())
    profile.posts.add(0, post)
    return id
}

private fun JsonObject.str(key: String): String =
    get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

private fun JsonObject.strings(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

private fun LocalBackend.caller(body: JsonObject): JsonObject = user(body.str("userId"))

private fun LocalBackend.post(id: String): JsonObject =
    profile.posts.firstOrNull { it.str("id") == id } ?: throw LocalBackend.Refusal(404, "This post is no longer available")

/** The post as the viewer sees it, with the fields the app's Post reads. */
private fun LocalBackend.postFor(post: JsonObject, viewerId: String): JsonObject {
    val id = post.str("id")
    val owner = users[post.str("userId")]
    val likers = feed.likes(id)
    val answer = post.deepCopy()
    answer.addProperty("ownerFullname", owner?.str("name") ?: "")
    answer.addProperty("ownerPhotoUrl", owner?.str("photo") ?: "")
    answer.addProperty("likesCount", likers.size)
    answer.addProperty("commentsCount", feed.comments.count { it.str("postId") == id })
    answer.addProperty("sharesCount", 0)
    answer.addProperty("isLiked", viewerId in likers)
    likers.lastOrNull { it != viewerId }?.let { answer.addProperty("likerName", users[it]?.str("username")) }
    answer.addProperty("isCommentedByMe", feed.comments.any { it.str("postId") == id && it.str("userId") == viewerId })
    answer.addProperty("isEditable", post.str("userId") == viewerId)
    // Posts keep their time in milliseconds; the app shows the date as sent, so it goes out as text
    post.str("date").toLongOrNull()?.let { answer.addProperty("date", SimpleDateFormat("d MMM yyyy", Locale.US).format(Date(it))) }
    return answer
}

private fun LocalBackend.commentFor(comment: JsonObject, viewerId: String, withReplies: Boolean): JsonObject {
    val author = users[comment.str("userId")]
    val answer = comment.deepCopy()
    answer.addProperty("username", author?.str("username") ?: "")
    answer.addProperty("ownerPhotoUrl", author?.str("photo") ?: "")
    answer.addProperty("isDeletable", comment.str("userId") == viewerId)
    answer.addProperty("replyToName", author?.str("username") ?: "")
    if (withReplies) {
        val replies = JsonArray()
        feed.comments.filter { it.str("threadId") == comment.str("id") }
            .forEach { replies.add(commentFor(it, viewerId, false)) }
        answer.add("replies", replies)
    }
    return answer
}

/** The user as a row of a people list, with the caller's follow marks. */
private fun LocalBackend.personFor(userId: String, viewerId: String): JsonObject {
    val user = users[userId]
    val person = JsonObject()
    person.addProperty("userId", userId)
    person.addProperty("username", user?.str("username") ?: "")
    person.addProperty("realName", user?.str("name") ?: "")
    person.addProperty("photo", user?.str("photo") ?: "")
    person.addProperty("isFollower", profile.follows.contains(userId to viewerId))
    person.addProperty("isFollowing", profile.follows.contains(viewerId to userId))
    return person
}

/** Whether either user blocked the other. */
private fun LocalBackend.apart(a: String, b: String) = profile.blocked.contains(a to b) || profile.blocked.contains(b to a)

private fun LocalBackend.postList(posts: List<JsonObject>, viewerId: String): JsonArray {
    val array = JsonArray()
    posts.forEach { array.add(postFor(it, viewerId)) }
    return array
}

private fun ok() = JsonObject()

internal fun LocalBackend.feedCalls() {

    // The next posts the user has not seen, newest first; the ids in seenPosts are now seen.
    onList("feed/fetchFeed") { body ->
        val me = caller(body).str("id")
        val seen = feed.seen(me).apply { addAll(body.strings("seenPosts")) }
        postList(profile.posts
            .filter { it.str("id") !in seen && !apart(me, it.str("userId")) }
            .take(feed.pageSize), me)
    }

    // Suggested posts: the most liked posts the user has not seen.
    onList("feed/fetchSeenPosts") { body ->
        val me = caller(body).str("id")
        val seen = feed.seen(me).apply { addAll(body.strings("seenPosts")) }
        postList(profile.posts
            .filter { it.str("id") !in seen && it.str("userId") != me && !apart(me, it.str("userId")) }
            .sortedByDescending { feed.likes(it.str("id")).size }
            .take(feed.pageSize), me)
    }

    on("feed/markSeen") { body ->
        feed.seen(caller(body).str("id")).addAll(body.strings("viewedPosts"))
        ok()
    }

    // A like: one per user and post, not on one's own post, while the user has likes left; the last
    // one says when they are full again.
    on("feed/getPostById") { body ->
        val user = caller(body)
        val me = user.str("id")
        val post = post(body.str("postId"))
        if (post.str("userId") == me) throw LocalBackend.Refusal(400, "You cannot like your own post")
        val likers = feed.likes(post.str("id"))
        if (me in likers) throw LocalBackend.Refusal(409, "You already liked this post")
        val likesLeft = likesLeft(user)
        if (likesLeft == 0) throw LocalBackend.Refusal(403, "You have no likes left")
        likers.add(me)
        val reward = likeReward(me)
        val credits = user.get("credits").asLong + feed.coinsPerLike + reward
        user.addProperty("credits", credits)
        if (likesLeft != null) user.addProperty("likesLeft", likesLeft - 1)
        val answer = JsonObject()
        answer.addProperty("postId", post.str("id"))
        answer.addProperty("credits", feed.coinsPerLike)
        answer.addProperty("totalCredits", credits)
        if (likesLeft != null) answer.addProperty("likesLeft", likesLeft - 1)
        if (reward > 0) answer.addProperty("reward", reward)
        if (likesLeft == 1) answer.addProperty("timeToMaxLikes", likesUsedUp(user))
        answer
    }

    on("feed/getPostStats") { body ->
        val me = body.str("userId")
        val post = postFor(post(body.str("postId")), me)
        val stats = JsonObject()
        stats.add("likesCount", post.get("likesCount"))
        stats.add("commentsCount", post.get("commentsCount"))
        JsonObject().apply { add("post", post); add("stats", stats) }
    }

    // Top-level comments, newest first, from the offset in page, ten at a time, each with its replies.
    onList("feed/getPostComments") { body ->
        val me = caller(body).str("id")
        post(body.str("postId"))
        val array = JsonArray()
        feed.comments.filter { it.str("postId") == body.str("postId") && it.str("threadId").isEmpty() }
            .reversed().drop(body.get("page")?.asInt ?: 0).take(10)
            .forEach { array.add(commentFor(it, me, true)) }
        array
    }

    on("feed/addComment") { body ->
        val me = caller(body).str("id")
        val post = post(body.str("postId"))
        val text = body.str("content").trim()
        if (text.isEmpty()) throw LocalBackend.Refusal(400, "The comment is empty")
        val id = feed.addComment(post.str("id"), me, text)
        // The app lists the answer's comments as new ones above the others: the new comment.
        val comment = commentFor(feed.comments.last { it.str("id") == id }, me, true)
        comment.add("comments", JsonArray().apply { add(comment.deepCopy()) })
        comment
    }

    // A reply to commentId (replies to a reply join the same thread).
    on("feed/editComment") { body ->
        val me = caller(body).str("id")
        val post = post(body.str("postId"))
        val parent = feed.comments.firstOrNull { it.str("id") == body.str("commentId") }
            ?: throw LocalBackend.Refusal(404, "This comment is no longer available")
        val thread = parent.str("threadId").ifEmpty { parent.str("id") }
        val id = feed.addComment(post.str("id"), me, body.str("content").trim(), thread)
        commentFor(feed.comments.last { it.str("id") == id }, me, false)
    }

    // Deletes the caller's own comment with its replies.
    on("feed/likeComment") { body ->
        val me = caller(body).str("id")
        val comment = feed.comments.firstOrNull { it.str("id") == body.str("commentId") }
            ?: throw LocalBackend.Refusal(404, "This comment is no longer available")
        if (comment.str("userId") != me) throw LocalBackend.Refusal(403, "You can only delete your own comments")
        feed.comments.removeAll { it === comment || it.str("threadId") == comment.str("id") }
        ok()
    }

    on("feed/getPostDetails") { body ->
        val me = caller(body).str("id")
        val likers = JsonArray()
        feed.likes(post(body.str("postId")).str("id")).forEach { likers.add(personFor(it, me)) }
        val following = JsonArray()
        profile.follows.filter { it.first == me }.forEach { following.add(it.second) }
        JsonObject().apply { add("likers", likers); add("followingIds", following) }
    }

    // A follow spends one of the caller's follows
    on("feed/followUser") { body ->
        val user = caller(body)
        val me = user.str("id")
        val other = user(body.str("userIdToFollow")).str("id")
        if (other == me) throw LocalBackend.Refusal(400, "You cannot follow yourself")
        val followsLeft = user.get("followsLeft")?.takeIf { !it.isJsonNull }?.asInt
        if (followsLeft == 0) throw LocalBackend.Refusal(403, "You have no follows left")
        if (profile.follows.add(me to other) && followsLeft != null) user.addProperty("followsLeft", followsLeft - 1)
        ok()
    }

    on("feed/unfollowUser") { body ->
        profile.follows.remove(caller(body).str("id") to body.str("userIdToFollow"))
        ok()
    }

    onList("feed/searchPosts") { body ->
        val me = caller(body).str("id")
        val tag = body.str("tag").removePrefix("#")
        postList(profile.posts
            .filter { post -> post.strings("tags").any { it.removePrefix("#").equals(tag, true) } && !apart(me, post.str("userId")) }
            .drop(body.get("limit")?.asInt ?: 0).take(feed.pageSize), me)
    }

    // Deletes the caller's own post.
    on("feed/likePost") { body ->
        val me = caller(body).str("id")
        val post = post(body.str("postId"))
        if (post.str("userId") != me) throw LocalBackend.Refusal(403, "You can only delete your own posts")
        profile.posts.remove(post)
        feed.likes.remove(post.str("id"))
        feed.comments.removeAll { it.str("postId") == post.str("id") }
        ok()
    }

    on("feed/reportPost") { body ->
        caller(body)
        post(body.str("postId"))
        feed.postReports.add(body)
        ok()
    }

    on("feed/reportUser") { body ->
        caller(body)
        user(body.str("ownerUserId"))
        feed.userReports.add(body)
        ok()
    }

    // The caller no longer sees the other user's posts, nor the other the caller's.
    on("feed/blockUser") { body ->
        val me = caller(body).str("id")
        val other = user(body.str("ownerUserId")).str("id")
        if (other == me) throw LocalBackend.Refusal(400, "You cannot block yourself")
        profile.blocked.add(me to other)
        profile.follows.remove(me to other)
        profile.follows.remove(other to me)
        ok()
    }

    // The most liked posts of users of the country ("" for the world), ranked, with the move
    // since the previous ranking.
    onList("trending/fetchTrendingPosts") { body ->
        val me = caller(body).str("id")
        val country = body.str("country")
        val ranked = profile.posts
            .filter { country.isEmpty() || users[it.str("userId")]?.str("country") == country }
            .filter { !apart(me, it.str("userId")) }
            .sortedByDescending { feed.likes(it.str("id")).size }
            .take(50)
        val array = JsonArray()
        ranked.forEachIndexed { index, stored ->
            val post = postFor(stored, me)
            val rank = index + 1
            val before = feed.previousRanks[stored.str("id")]
            post.addProperty("trendingPosition", rank)
            post.addProperty("isNew", before == null)
            if (before != null && before != rank) {
                post.addProperty("positionUp", before > rank)
                post.addProperty("positionChange", Math.abs(before - rank))
            }
            array.add(post)
        }
        array
    }

    // People by username or name, or tags with their post counts, containing the phrase.
    on("search/query") { body ->
        val me = caller(body).str("id")
        val phrase = body.str("searchPhrase").trim().removePrefix("#")
        val answer = JsonObject()
        when (body.str("type")) {
            "user" -> {
                val people = JsonArray()
                users.values.filter { user ->
                    val id = user.str("id")
                    id != me && !apart(me, id) && user.str("username").isNotEmpty() &&
                        (user.str("username").contains(phrase, true) || user.str("name").contains(phrase, true))
                }.sortedBy { it.str("username") }.forEach { people.add(personFor(it.str("id"), me)) }
                answer.add("people", people)
            }
            "tag" -> {
                val counts = LinkedHashMap<String, Int>()
                profile.posts.forEach { post ->
                    post.strings("tags").map { it.removePrefix("#").lowercase() }.distinct()
                        .filter { it.contains(phrase, true) }
                        .forEach { counts[it] = (counts[it] ?: 0) + 1 }
                }
                val tags = JsonArray()
                counts.entries.sortedByDescending { it.value }.forEach { (name, count) ->
                    tags.add(JsonObject().apply { addProperty("tagName", name); addProperty("postsCount", count) })
                }
                answer.add("tags", tags)
            }
            else -> throw LocalBackend.Refusal(400, "Unknown search type")
        }
        answer
    }

    // The site's offer for the user, kept by the app for the offer dialog after the second like.
    on("offerwall/getPackageInfo") { body ->
        caller(body)
        feed.siteOffer?.deepCopy() ?: JsonObject()
    }

    // Starting the offer (appName is its id): the link to open.
    on("offerwall/trackPackageInstall") { body ->
        val me = caller(body).str("id")
        val offer = feed.siteOffer?.takeIf { it.str("offerId") == body.str("appName") }
            ?: throw LocalBackend.Refusal(404, "This offer is no longer available")
        feed.offersStarted.add(me + " " + offer.str("offerId"))
        JsonObject().apply { addProperty("url", offer.str("url")) }
    }
}
