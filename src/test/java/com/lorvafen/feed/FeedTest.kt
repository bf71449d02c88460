package com.lorvafen.feed

import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorvafen.AppTest
import com.lorvafen.backend.addPost
import com.lorvafen.R
import com.lorvafen.feed.view.FeedFragment
import com.lorvafen.feed.view.PostFragment
import com.lorvafen.feed.view.LikesFragment
import com.lorvafen.profile.view.UserProfileFragment
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import android.widget.ImageView
import org.junit.Assert.assertFalse
import unnamed.Comment
import android.widget.TextView
import com.lorvafen.shared.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.DeviceIds
import unnamed.Post

/** The feed jobs (F1–F17) from the main tabs, against the local backend. */
class FeedTest : AppTest() {

    private lateinit var me: JsonObject

    /** Another user with a finished profile. */
    private fun someone(username: String): String {
        val user = backend.newUser()
        user.addProperty("name", username.replaceFirstChar { it.uppercase() })
        user.addProperty("username", username)
        user.addProperty("isPopulated", true)
        return user.get("id").asString
    }

    /** Starts the app as a returning user and waits for the feed's first posts. */
    private fun toFeed(): MainActivity {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        try {
            // What the provider of work-runtime's manifest does on a device; Robolectric starts no providers.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        } catch (alreadyDone: IllegalStateException) {
        }
        val activity = start()
        assertTrue(state(activity), waitUntil { posts(activity).isNotEmpty() })
        return activity
    }

    private fun feedFragment(activity: MainActivity): FeedFragment? =
        all(activity.supportFragmentManager).lastOrNull { it is FeedFragment && it.isVisible } as FeedFragment?

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun recycler(activity: MainActivity): RecyclerView? =
        feedFragment(activity)?.view?.findViewById(R.id.feedRecyclerView)

    /** The posts the feed lists, in order. */
    private fun posts(activity: MainActivity): List<Post> {
        val adapter = recycler(activity)?.adapter ?: return emptyList()
        val field = adapter.javaClass.getDeclaredField("cleanList").apply { isAccessible = true }
        return (field.get(adapter) as List<*>).filterIsInstance<Post>()
    }

    /** The fragment of the type that shows, in any fragment manager of the activity. */
    private inline fun <reified T : Fragment> shown(activity: MainActivity): T? =
        all(activity.supportFragmentManager).lastOrNull { it is T && it.isVisible } as T?

    /** The view of the id in the row of the post at the feed's adapter position. */
    private fun <T : View> row(activity: MainActivity, position: Int, id: Int): T {
        val recycler = recycler(activity)!!
        waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** The items the open post lists: the post, its comments and replies. */
    private fun postItems(activity: MainActivity): List<Any?> {
        val adapter = shown<PostFragment>(activity)?.getAdapter() ?: return emptyList()
        val field = adapter.javaClass.getDeclaredField("itemsList").apply { isAccessible = true }
        return field.get(adapter) as List<*>
    }

    private fun comments(activity: MainActivity): List<String?> =
        postItems(activity).filterIsInstance<Comment>().map { it.text }

    /** Opens the first post of the feed by its comments line. */
    private fun openFirstPost(activity: MainActivity) {
        row<View>(activity, 0, R.id.commentsTextView).performClick()
        assertTrue(state(activity), waitUntil { shown<PostFragment>(activity)?.getAdapter() != null })
    }

    /** The view of the id in the row at the position of the open post's list. */
    private fun <T : View> postRow(activity: MainActivity, position: Int, id: Int): T {
        val recycler = shown<PostFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.postRecyclerView)
        recycler.scrollToPosition(position)
        waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun send(activity: MainActivity, text: String) {
        val fragment = shown<PostFragment>(activity)!!.requireView()
        fragment.findViewById<EditText>(R.id.commentEditText).setText(text)
        fragment.findViewById<View>(R.id.sendCommentButton).performClick()
    }

    private fun tapDialogButton(which: Int) {
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
        }
    }

    /** The rows of the likes list: the usernames and the follow buttons. */
    private fun likers(activity: MainActivity): RecyclerView =
        shown<LikesFragment>(activity)!!.requireView().findViewById(R.id.likesRecyclerView)

    private fun <T : View> likerRow(activity: MainActivity, position: Int, id: Int): T {
        waitUntil { likers(activity).findViewHolderForAdapterPosition(position) != null }
        return likers(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun openLikes(activity: MainActivity) {
        row<View>(activity, 0, R.id.likesTextView).performClick()
        assertTrue(state(activity), waitUntil { (shown<LikesFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.likesRecyclerView)?.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun feedPagesInAtTheLoaderWithAdsBetweenPosts() {
        val owner = someone("ann")
        repeat(15) { backend.addPost(owner, "post $it") }
        val activity = toFeed()

        assertEquals(10, posts(activity).size)
        val recycler = recycler(activity)!!
        recycler.smoothScrollToPosition(recycler.adapter!!.itemCount - 1)

        assertTrue(state(activity), waitUntil { posts(activity).size == 15 })
        assertEquals("post 14", posts(activity).first().description)
    }

    @Test
    fun likingAPostEarnsCoinsAndFillsTheHeart() {
        val post = backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()

        val heart = row<ImageView>(activity, 0, R.id.likeButtonImageView)
        heart.performClick()

        val coins = activity.findViewById<View>(R.id.givvyToolbar).findViewById<TextView>(R.id.coinsCountTextView)
        assertTrue(state(activity), waitUntil { coins.text.toString() == "10" })
        assertEquals(setOf(me.get("id").asString), backend.feed.likes[post])
        assertEquals(10L, me.get("credits").asLong)
        assertFalse(heart.isClickable)
    }

    @Test
    fun openingAPostShowsItWithItsComments() {
        val ann = someone("ann")
        val post = backend.addPost(ann, "sunset")
        backend.feed.addComment(post, ann, "first")
        backend.feed.addComment(post, someone("bob"), "second")
        val activity = toFeed()

        openFirstPost(activity)

        assertTrue(state(activity), waitUntil { comments(activity) == listOf("second", "first") })
        assertEquals("sunset", (postItems(activity).first() as Post).description)
    }

    @Test
    fun commentsPageInAtTheirLoader() {
        val ann = someone("ann")
        val post = backend.addPost(ann, "sunset")
        repeat(12) { backend.feed.addComment(post, ann, "comment $it") }
        val activity = toFeed()
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity).size == 10 })

        val recycler = shown<PostFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.postRecyclerView)
        recycler.smoothScrollToPosition(recycler.adapter!!.itemCount - 1)

        assertTrue(state(activity), waitUntil { comments(activity).size == 12 })
        assertEquals("comment 0", comments(activity).last())
    }

    @Test
    fun aCommentIsSentAndShownFirst() {
        val ann = someone("ann")
        val post = backend.addPost(ann, "sunset")
        backend.feed.addComment(post, ann, "older")
        val activity = toFeed()
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity).size == 1 })

        val fragment = shown<PostFragment>(activity)!!.requireView()
        fragment.findViewById<EditText>(R.id.commentEditText).setText("lovely")
        fragment.findViewById<View>(R.id.sendCommentButton).performClick()

        assertTrue(state(activity), waitUntil { comments(activity) == listOf("lovely", "older") })
        assertEquals("lovely", backend.feed.comments.last().get("text").asString)
        assertEquals("", fragment.findViewById<EditText>(R.id.commentEditText).text.toString())
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()
        openFirstPost(activity)

        shown<PostFragment>(activity)!!.requireView().findViewById<View>(R.id.sendCommentButton).performClick()
        waitUntil { false.also { Thread.sleep(300) } }

        assertFalse(backend.requests.contains("feed/addComment"))
    }

    @Test
    fun aReplyJoinsItsCommentsThread() {
        val ann = someone("ann")
        val post = backend.addPost(ann, "sunset")
        val comment = backend.feed.addComment(post, ann, "first")
        val activity = toFeed()
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("first") })

        postRow<View>(activity, 1, R.id.usernameTextView).let { (it.parent as View).performClick() }
        assertEquals("Reply to ann", shown<PostFragment>(activity)!!.requireView().findViewById<EditText>(R.id.commentEditText).hint.toString())
        send(activity, "thanks")

        assertTrue(state(activity), waitUntil { comments(activity) == listOf("first", "<b>ann</b> thanks") })
        assertEquals(comment, backend.feed.comments.last().get("threadId").asString)
    }

    @Test
    fun ownCommentIsDeletedAfterConfirming() {
        val post = backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()
        backend.feed.addComment(post, me.get("id").asString, "oops")
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("oops") })

        (postRow<View>(activity, 1, R.id.usernameTextView).parent as View).performLongClick()
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        assertTrue(state(activity), waitUntil { comments(activity).isEmpty() })
        assertTrue(backend.feed.comments.isEmpty())
    }

    @Test
    fun othersCommentsCannotBeDeleted() {
        val ann = someone("ann")
        val post = backend.addPost(ann, "sunset")
        val comment = backend.feed.addComment(post, ann, "mine")
        val activity = toFeed()
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("mine") })

        (postRow<View>(activity, 1, R.id.usernameTextView).parent as View).performLongClick()

        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals(comment, backend.feed.comments.single().get("id").asString)
    }

    @Test
    fun likesListShowsWhoLikedThePost() {
        val post = backend.addPost(someone("ann"), "sunset")
        backend.feed.likes(post).addAll(listOf(someone("bob"), someone("cy")))
        val activity = toFeed()

        openLikes(activity)

        assertEquals("bob", likerRow<TextView>(activity, 0, R.id.usernameTextView).text.toString())
        assertEquals("cy", likerRow<TextView>(activity, 1, R.id.usernameTextView).text.toString())
    }

    @Test
    fun followingFromTheLikesListThenUnfollowingAfterConfirming() {
        val post = backend.addPost(someone("ann"), "sunset")
        val bob = someone("bob")
        backend.feed.likes(post).add(bob)
        val activity = toFeed()
        val mine = me.get("id").asString
        openLikes(activity)

        val follow = likerRow<TextView>(activity, 0, R.id.followButton)
        follow.performClick()
        assertTrue(state(activity), waitUntil { backend.profile.follows.contains(mine to bob) })
        assertTrue(waitUntil { follow.text.toString() == activity.getString(R.string.following) })

        Thread.sleep(600)
        follow.performClick()
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(state(activity), waitUntil { !backend.profile.follows.contains(mine to bob) })
    }

    @Test
    fun tappingThePostsOwnerOpensTheirProfile() {
        backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()

        row<View>(activity, 0, R.id.ownerFullname).performClick()

        assertTrue(state(activity), waitUntil { shown<UserProfileFragment>(activity) != null })
    }
}
