/*
 * Runs the app's main tabs under Robolectric against the test backend from AppTest, and checks
 * both what the screen shows and what the backend recorded. Each test seeds users, posts, comments
 * or likes through `backend`. It then calls toFeed, or toSearch which builds on it, to start
 * MainActivity as a returning user, and acts through helpers. The helpers walk every nested
 * fragment manager to find the visible fragment, scroll a list until the row at an adapter
 * position is bound, and pick the showing dialog through ShadowDialog. List contents are read from
 * private adapter fields by reflection. Every wait goes through waitUntil, with state(activity) as
 * the failure message.
 */
package com.lorvafen.feed

import android.view.View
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
import com.lorvafen.search.view.SearchFragment
import com.lorvafen.trending.view.TrendingFragment
import android.view.MotionEvent
import android.widget.Spinner
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.lorvafen.feed.view.TutorialPostFragment
import org.robolectric.android.controller.ActivityController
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
import unnamed.PostUpdateNotifier

/** The feed, trending and search jobs from the main tabs, against the local backend. */
class FeedTest : AppTest() {

    /**
     * The signed-in user's record, set anew by each toFeed call, so reading it before toFeed
     * throws UninitializedPropertyAccessException. The credits checks read fields back from this
     * same object after the app acts, so the tests expect the backend to update it in place.
     */
    private lateinit var me: JsonObject

    /** Another user with a finished profile. */
    private fun someone(username: String): String {
        // Creates a user who counts as finished: the name is the username with its first letter
        // upper-cased, and isPopulated is true. Only the id is returned, which is what addPost,
        // addComment and the likes sets take.
        val user = backend.newUser()
        user.addProperty("name", username.replaceFirstChar { it.uppercase() })
        user.addProperty("username", username)
        user.addProperty("isPopulated", true)
        return user.get("id").asString
    }

    /** Starts the app as a returning user and waits for the feed's first posts, if any. */
    private fun toFeed(before: () -> Unit = {}): MainActivity {
        // Registering a complete user under this device's id is what makes the started app a
        // returning user rather than a new one.
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        // Runs after `me` exists but before the activity starts, so seeding that needs my id (own
        // posts) or my flags (isFirstLogin, likesLeft, country) is in place for the first load.
        before()
        val activity = start()
        // && binds tighter than ||, so the wait ends when rows appear, or when the backend has no
        // posts and the feed fetch was requested. An empty feed therefore does not spend the whole
        // timeout.
        assertTrue(state(activity), waitUntil {
            posts(activity).isNotEmpty() || backend.profile.posts.isEmpty() && backend.requests.contains("feed/fetchFeed")
        })
        return activity
    }

    /**
     * Among visible FeedFragments in any nested manager, takes the last one in the depth-first
     * order that `all` builds, and returns null when none is visible.
     */
    private fun feedFragment(activity: MainActivity): FeedFragment? =
        all(activity.supportFragmentManager).lastOrNull { it is FeedFragment && it.isVisible } as FeedFragment?

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Null when no feed is visible or its view does not exist yet; posts() then yields an empty
     * list.
     */
    private fun recycler(activity: MainActivity): RecyclerView? =
        feedFragment(activity)?.view?.findViewById(R.id.feedRecyclerView)

    /** The posts the feed lists, in order. */
    private fun posts(activity: MainActivity): List<Post> = posts(recycler(activity))

    /** The posts a list of posts (feed, trending, suggested) holds, in order. */
    private fun posts(recycler: RecyclerView?): List<Post> {
        // A missing recycler or adapter gives an empty list, so waitUntil predicates can poll
        // posts() before the feed has loaded.
        val adapter = recycler?.adapter ?: return emptyList()
        // Reads the adapter's private cleanList by name, so renaming that field makes every
        // posts() call throw NoSuchFieldException.
        val field = adapter.javaClass.getDeclaredField("cleanList").apply { isAccessible = true }
        // Keeps only Post entries, so counts and orders are of posts alone and skip any other
        // items the list holds.
        return (field.get(adapter) as List<*>).filterIsInstance<Post>()
    }

    /** The fragment of the type that shows, in any fragment manager of the activity. */
    private inline fun <reified T : Fragment> shown(activity: MainActivity): T? =
        all(activity.supportFragmentManager).lastOrNull { it is T && it.isVisible } as T?

    /** The view of the id in the row of the post at the feed's adapter position. */
    private fun <T : View> row(activity: MainActivity, position: Int, id: Int): T {
        // Throws when no feed is visible. Only bound rows have view holders, so the row is
        // scrolled to first; without that, an off-screen position has no holder and the !! below
        // fails.
        val recycler = recycler(activity)!!
        recycler.scrollToPosition(position)
        waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        // The waitUntil result is not asserted, so a row that never binds surfaces here as a
        // NullPointerException.
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** The items the open post lists: the post, its comments and replies. */
    private fun postItems(activity: MainActivity): List<Any?> {
        // Empty when no PostFragment shows or its adapter is not set yet.
        val adapter = shown<PostFragment>(activity)?.getAdapter() ?: return emptyList()
        // itemsList is read by reflection; the tests treat index 0 as the post and later indexes
        // as its comments and replies.
        val field = adapter.javaClass.getDeclaredField("itemsList").apply { isAccessible = true }
        return field.get(adapter) as List<*>
    }

    /**
     * Replies are Comment items too, and their text is taken as the app stores it, so tests expect
     * the reply markup (a bold username prefix) in these strings.
     */
    private fun comments(activity: MainActivity): List<String?> =
        postItems(activity).filterIsInstance<Comment>().map { it.text }

    /** Opens the first post of the feed by its comments line. */
    private fun openFirstPost(activity: MainActivity) {
        // Opening happens through the comments line of row 0. The wait checks the adapter, not a
        // bare fragment, because postItems needs the adapter to exist.
        row<View>(activity, 0, R.id.commentsTextView).performClick()
        assertTrue(state(activity), waitUntil { shown<PostFragment>(activity)?.getAdapter() != null })
    }

    /** The view of the id in the row at the position of the open post's list. */
    private fun <T : View> postRow(activity: MainActivity, position: Int, id: Int): T {
        // Index 0 of this list is the post itself, so the first comment sits at 1 and a reply
        // under it at 2, as the reply and delete tests use.
        val recycler = shown<PostFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.postRecyclerView)
        recycler.scrollToPosition(position)
        waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /**
     * Sets the text and taps send without waiting; callers wait on comments() for the result.
     */
    private fun send(activity: MainActivity, text: String) {
        val fragment = shown<PostFragment>(activity)!!.requireView()
        fragment.findViewById<EditText>(R.id.commentEditText).setText(text)
        fragment.findViewById<View>(R.id.sendCommentButton).performClick()
    }

    /**
     * `which` is a DialogInterface.BUTTON_* constant. Only a showing dialog counts, and the last
     * one shown wins when several are open.
     */
    private fun tapDialogButton(which: Int) {
        assertTrue(waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } })
        // AppCompat and framework AlertDialog are unrelated classes that each have getButton, so
        // both are matched. Any other dialog type matches no branch and nothing is clicked.
        when (val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }) {
            is AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
        }
        // Runs the main-thread work the click posted, so its effects start before the caller's
        // next check.
        ShadowLooper.idleMainLooper()
    }

    /** The rows of the likes list: the usernames and the follow buttons. */
    private fun likers(activity: MainActivity): RecyclerView =
        shown<LikesFragment>(activity)!!.requireView().findViewById(R.id.likesRecyclerView)

    /**
     * Unlike row(), this does not scroll, so only positions already laid out can be reached; an
     * unbound position fails at the !!.
     */
    private fun <T : View> likerRow(activity: MainActivity, position: Int, id: Int): T {
        waitUntil { likers(activity).findViewHolderForAdapterPosition(position) != null }
        return likers(activity).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /**
     * The wait needs at least one liker, so opening the likes of a post nobody liked fails this
     * assert.
     */
    private fun openLikes(activity: MainActivity) {
        row<View>(activity, 0, R.id.likesTextView).performClick()
        assertTrue(state(activity), waitUntil { (shown<LikesFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.likesRecyclerView)?.adapter?.itemCount ?: 0) > 0 })
    }

    /** Picks the item of the post's options menu by its label. */
    private fun postOption(activity: MainActivity, label: Int) {
        // Opens the options of row 0 only, so tests make the post they act on the newest one.
        row<View>(activity, 0, R.id.sideMenu).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The cast assumes the menu is a framework AlertDialog and throws ClassCastException for
        // any other dialog.
        val options = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Matches each list item against the label's string; first() throws NoSuchElementException
        // when no option carries that label.
        val index = (0 until options.listView.adapter.count).first { options.listView.adapter.getItem(it) == activity.getString(label) }
        options.listView.performItemClick(null, index, index.toLong())
    }

    /** Picks the first report reason and reports. */
    private fun reportWithFirstReason() {
        // Waits for the report dialog's own button, not just any dialog, because the options menu
        // may still be the latest one until then.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.report_button) != null })
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<RecyclerView>(R.id.reportReasonsRecycler)
        waitUntil { reasons.findViewHolderForAdapterPosition(0) != null }
        // Reason position 0 is the first reason, which the post report test expects to be sent as
        // "Nudity".
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.reportReasonButton).performClick()
        dialog.findViewById<View>(R.id.report_button).performClick()
    }

    /**
     * Seeds 15 posts by one owner, oldest first.
     */
    @Test
    fun feedPagesInAtTheLoaderWithAdsBetweenPosts() {
        val owner = someone("ann")
        repeat(15) { backend.addPost(owner, "post $it") }
        val activity = toFeed()

        // The first page holds ten of the fifteen posts.
        assertEquals(10, posts(activity).size)
        val recycler = recycler(activity)!!
        assertEquals(1, recycler.adapter!!.getItemViewType(2)) // an ad after the first two posts
        // The last adapter item is the loader row; reaching it makes the feed fetch the next page.
        recycler.smoothScrollToPosition(recycler.adapter!!.itemCount - 1)

        assertTrue(state(activity), waitUntil { posts(activity).size == 15 })
        // Posts were added as post 0 to post 14, and the newest comes first after paging, so the
        // top row is "post 14".
        assertEquals("post 14", posts(activity).first().description)
    }

    /**
     * One like must show up in three places: the toolbar coins, the backend's likes set and my
     * record's credits. The heart then stops taking clicks, so the same post cannot be liked
     * twice.
     */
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
    fun aPostsUpdateReachesNoRowThatNowShowsAnotherPost() {
        val owner = someone("ann")
        repeat(2) { backend.addPost(owner, "post $it") }
        val activity = toFeed()
        val recycler = recycler(activity)!!
        // Row 0 is bound without scrolling because toFeed already waited for the posts to show.
        val row = recycler.findViewHolderForAdapterPosition(0)!!
        val liked = posts(activity).first()

        // The row is reused for the second post, as the list does when it scrolls
        @Suppress("UNCHECKED_CAST")
        (recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 1)
        // Marks the first post liked after its old row now shows the second post; the update must
        // not reach that row, so its heart stays clickable.
        liked.isLiked = true
        PostUpdateNotifier.notifyPostUpdate(liked)

        assertTrue(row.itemView.findViewById<View>(R.id.likeButtonImageView).isClickable)
    }

    /**
     * Comments were added "first" then "second" and are shown newest first, after the post at
     * index 0.
     */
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

    /**
     * Back must close the post screen and leave the feed with the same posts it had.
     */
    @Test
    fun backFromAnOpenedPostReturnsToTheFeed() {
        backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()
        openFirstPost(activity)

        activity.onBackPressed()

        assertTrue(state(activity), waitUntil { shown<PostFragment>(activity) == null })
        assertEquals(listOf("sunset"), posts(activity).map { it.description })
    }

    /**
     * Twelve comments with ten per page: the second page arrives only once the list scrolls to its
     * end.
     */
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
        // Newest first, so the oldest comment, "comment 0", ends the fully loaded list.
        assertEquals("comment 0", comments(activity).last())
    }

    /**
     * A sent comment goes to the top, above the older one, is stored as the backend's last
     * comment, and the input is cleared afterwards.
     */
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
        // The condition never holds, so this only waits, sleeping 300 ms at each check, to give
        // any send that the tap started time to reach the backend before the assertion.
        waitUntil { false.also { Thread.sleep(300) } }

        assertFalse(backend.requests.contains("feed/addComment"))
    }

    /**
     * Tapping the parent of a comment's username view starts a reply; the input's hint then names
     * the user being answered.
     */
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

        // The reply is listed after its comment with the username prefix, and the backend stores
        // it with threadId set to the comment's id.
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("first", "<b>ann</b> thanks") })
        assertEquals(comment, backend.feed.comments.last().get("threadId").asString)
    }

    /**
     * The comment is added after the feed loaded but before the post opens, so the post screen
     * fetches it.
     */
    @Test
    fun ownCommentIsDeletedAfterConfirming() {
        val post = backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()
        backend.feed.addComment(post, me.get("id").asString, "oops")
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("oops") })

        (postRow<View>(activity, 1, R.id.usernameTextView).parent as View).performLongClick()
        // A long press on the parent of my own comment's username view asks for confirmation; the
        // positive button deletes the comment both on screen and in the backend.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        assertTrue(state(activity), waitUntil { comments(activity).isEmpty() })
        assertTrue(backend.feed.comments.isEmpty())
    }

    /**
     * A long press on another user's comment must show no dialog and leave the comment in the
     * backend.
     */
    @Test
    fun othersCommentsCannotBeDeleted() {
        val ann = someone("ann")
        val post = backend.addPost(ann, "sunset")
        val comment = backend.feed.addComment(post, ann, "mine")
        val activity = toFeed()
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("mine") })

        (postRow<View>(activity, 1, R.id.usernameTextView).parent as View).performLongClick()

        // Checked right after the long press, without a wait.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals(comment, backend.feed.comments.single().get("id").asString)
    }

    /**
     * Likers are listed in the order they were added to the post's likes set.
     */
    @Test
    fun likesListShowsWhoLikedThePost() {
        val post = backend.addPost(someone("ann"), "sunset")
        backend.feed.likes(post).addAll(listOf(someone("bob"), someone("cy")))
        val activity = toFeed()

        openLikes(activity)

        assertEquals("bob", likerRow<TextView>(activity, 0, R.id.usernameTextView).text.toString())
        assertEquals("cy", likerRow<TextView>(activity, 1, R.id.usernameTextView).text.toString())
    }

    /**
     * Following adds the (me, liker) pair to the backend and relabels the button. A second tap
     * asks for confirmation, and the positive button removes the pair.
     */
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

    /**
     * The owner's name opens that owner's profile, with their id passed in the userId argument.
     */
    @Test
    fun tappingThePostsOwnerOpensTheirProfile() {
        val ann = someone("ann")
        backend.addPost(ann, "sunset")
        val activity = toFeed()

        row<View>(activity, 0, R.id.ownerFullname).performClick()

        assertTrue(state(activity), waitUntil { shown<UserProfileFragment>(activity) != null })
        assertEquals(ann, shown<UserProfileFragment>(activity)!!.requireArguments().getString("userId"))
    }

    @Test
    fun postsShownAreMarkedSeenWhenTheFeedStops() {
        val shown = backend.addPost(someone("ann"), "sunset")
        // The local `shown` holds a post id and hides the shown() helper inside this test.
        // AppTest's private controllers list is then read by reflection, and its last controller
        // stops and resumes the activity. The feed's stop is what must record the shown post under
        // my id in backend.feed.seen.
        val activity = toFeed()

        // the user leaves the app and comes back
        val controllers = AppTest::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(this) as List<*>
        (controllers.last() as ActivityController<*>).pause().stop().restart().start().resume()

        assertTrue(state(activity), waitUntil { backend.feed.seen[me.get("id").asString]?.contains(shown) == true })
    }

    /**
     * Two taps in a row on the photo count as a double tap and like the post.
     */
    @Test
    fun doubleTappingAPostLikesIt() {
        val post = backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()

        val photo = row<View>(activity, 0, R.id.postButton)
        photo.performClick()
        photo.performClick()

        assertTrue(state(activity), waitUntil { backend.feed.likes[post]?.contains(me.get("id").asString) == true })
    }

    @Test
    fun ownPostIsDeletedFromItsOptionsAfterConfirming() {
        backend.addPost(someone("ann"), "theirs")
        var post = ""
        // My post is added last, so it is newest and sits in row 0, which is the row postOption
        // acts on.
        val activity = toFeed { post = backend.addPost(me.get("id").asString, "mine") }

        postOption(activity, R.string.Delete)
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        // After the delete is confirmed, the post must leave both the backend and the feed.
        assertTrue(state(activity), waitUntil { backend.profile.posts.none { it.get("id").asString == post } })
        assertTrue(state(activity), waitUntil { posts(activity).none { it.id == post } })
    }

    /**
     * The report is sent with the first reason, and a dialog is showing once the report is made.
     */
    @Test
    fun reportingAPostSendsTheChosenReason() {
        val post = backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()

        postOption(activity, R.string.report_post)
        reportWithFirstReason()

        assertTrue(state(activity), waitUntil { backend.feed.postReports.isNotEmpty() })
        assertEquals(post, backend.feed.postReports.single().get("postId").asString)
        assertEquals("Nudity", backend.feed.postReports.single().get("reason").asString)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    }

    /**
     * Reporting the owner records the post owner's id as ownerUserId.
     */
    @Test
    fun reportingTheOwnerSendsTheChosenReason() {
        val ann = someone("ann")
        backend.addPost(ann, "sunset")
        val activity = toFeed()

        postOption(activity, R.string.lorvafen_report_profile)
        reportWithFirstReason()

        assertTrue(state(activity), waitUntil { backend.feed.userReports.isNotEmpty() })
        assertEquals(ann, backend.feed.userReports.single().get("ownerUserId").asString)
    }

    @Test
    fun blockingTheOwnerRestartsTheAppWithoutTheirPosts() {
        val ann = someone("ann")
        backend.addPost(someone("bob"), "forest")
        // The post to block is added last, so it is the newest and sits in row 0.
        backend.addPost(ann, "sunset")
        val activity = toFeed()

        postOption(activity, R.string.block_user)

        assertTrue(state(activity), waitUntil { backend.profile.blocked.contains(me.get("id").asString to ann) })
        assertTrue(waitUntil { ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<TextView>(android.R.id.message)?.text.toString() == activity.getString(R.string.successful_block) })
        // Confirming the block success dialog finishes the activity; a fresh start must then list
        // only the unblocked user's post.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        val restarted = start()
        assertTrue(state(restarted), waitUntil { posts(restarted).isNotEmpty() })
        assertEquals(listOf("forest"), posts(restarted).map { it.description })
    }

    /**
     * Only the tagged post, which is newest and in row 0, has a tags line. Tapping at x = 1 hits
     * its first tag and opens a FeedFragment whose tag argument and header name that tag.
     */
    @Test
    fun tappingATagOpensThePostsWithIt() {
        val ann = someone("ann")
        backend.addPost(ann, "plain")
        backend.addPost(ann, "lunch", "food")
        val activity = toFeed()

        assertEquals("#food", row<TextView>(activity, 0, R.id.tagsTextView).text.toString())
        tapTag(activity, 1f)

        assertTrue(state(activity), waitUntil { feedFragment(activity)?.arguments?.getString("tag") == "food" && posts(activity).isNotEmpty() })
        assertEquals(listOf("lunch"), posts(activity).map { it.description })
        assertEquals("#food", feedFragment(activity)!!.requireView().findViewById<TextView>(R.id.tagNameTextView).text.toString())
    }

    /** Taps the tags line of the feed's first post at x. */
    private fun tapTag(activity: MainActivity, x: Float) {
        // The ACTION_DOWN at (x, 1) comes before the click so the view knows where it was touched.
        // The tests expect x = 1 to pick the first tag and an x past the text's end to pick the
        // last one.
        val tags = row<TextView>(activity, 0, R.id.tagsTextView)
        tags.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1f, 0))
        tags.performClick()
    }

    /**
     * The post has two tags, and a touch past the text's end must choose the second.
     */
    @Test
    fun tappingATagAfterTheFirstOpensItsFeed() {
        backend.addPost(someone("ann"), "eggs", "food", "breakfast")
        val activity = toFeed()

        tapTag(activity, 1000f) // past the end of "#food #breakfast"

        assertTrue(state(activity), waitUntil { feedFragment(activity)?.arguments?.getString("tag") == "breakfast" && posts(activity).isNotEmpty() })
        assertEquals("#breakfast", feedFragment(activity)!!.requireView().findViewById<TextView>(R.id.tagNameTextView).text.toString())
    }

    /**
     * Three untagged posts come first, then twelve tagged ones, so the feed's first post is
     * tagged.
     */
    @Test
    fun aTagFeedPagesInOnlyPostsWithItsTag() {
        val ann = someone("ann")
        repeat(3) { backend.addPost(ann, "plain $it") }
        repeat(12) { backend.addPost(ann, "lunch $it", "food") }
        val activity = toFeed()
        tapTag(activity, 1f)
        assertTrue(state(activity), waitUntil { feedFragment(activity)?.arguments?.getString("tag") == "food" && posts(activity).size == 10 })

        recycler(activity)!!.let { it.smoothScrollToPosition(it.adapter!!.itemCount - 1) }

        assertTrue(state(activity), waitUntil { posts(activity).size >= 12 })
        // Only tagged posts appear, newest first: "lunch 11" down to "lunch 0".
        assertEquals((11 downTo 0).map { "lunch $it" }, posts(activity).map { it.description })
    }

    /**
     * After a comment is sent on the post screen and the user goes back, the feed row's comments
     * line must count it, so its text starts with "1 ".
     */
    @Test
    fun aCommentOnThePostsScreenCountsInTheFeed() {
        backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()
        openFirstPost(activity)
        send(activity, "lovely")
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("lovely") })

        activity.onBackPressed()

        val count = row<TextView>(activity, 0, R.id.commentsTextView)
        assertTrue(state(activity), waitUntil { count.text.startsWith("1 ") })
    }

    @Test
    fun aPostShowsItsDateAsTheServerSendsItForDisplay() {
        backend.addPost(someone("ann"), "sunset")
        // Overwrites the date of the only post before the app starts, so the row must show this
        // value formatted for display.
        backend.profile.posts.first().addProperty("date", "1699963200000") // noon UTC
        val activity = toFeed()

        assertEquals("14 Nov 2023", row<TextView>(activity, 0, R.id.dateTextView).text.toString())
    }

    /**
     * My country is set in toFeed's hook. The country ranking holds only posts from same-country
     * owners, by likes: "more" (2) above "less" (1), numbered 1 and 2. The other country's post is
     * left out.
     */
    @Test
    fun trendingRanksTheUsersCountryByLikesThenTheWorld() {
        val ann = someone("ann").also { backend.user(it).addProperty("country", "Germany") }
        val bob = someone("bob").also { backend.user(it).addProperty("country", "France") }
        val less = backend.addPost(ann, "less")
        val more = backend.addPost(ann, "more")
        val french = backend.addPost(bob, "french")
        backend.feed.likes(less).add(bob)
        backend.feed.likes(more).addAll(listOf(bob, someone("cy")))
        backend.feed.likes(french).addAll(listOf(ann, someone("dan"), someone("eve")))
        val activity = toFeed { me.addProperty("country", "Germany") }

        activity.findViewById<View>(R.id.secondTabImageView).performClick()
        val trending = { shown<TrendingFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.trendingRecyclerView) }
        assertTrue(state(activity), waitUntil { posts(trending()).map { it.description } == listOf("more", "less") })
        assertEquals(listOf(1, 2), posts(trending()).map { it.trendingPosition })

        // Selecting the picker's first entry is expected to switch to the world ranking, which
        // adds the post with 3 likes at the top.
        shown<TrendingFragment>(activity)!!.requireView().findViewById<Spinner>(R.id.countriesPicker).setSelection(0)
        assertTrue(state(activity), waitUntil { posts(trending()).map { it.description } == listOf("french", "more", "less") })
    }

    /**
     * toFeed's hook is passed through, then the fourth tab is opened and the search screen
     * awaited.
     */
    private fun toSearch(before: () -> Unit = {}): MainActivity {
        val activity = toFeed(before)
        activity.findViewById<View>(R.id.fourthTabImageView).performClick()
        assertTrue(state(activity), waitUntil { shown<SearchFragment>(activity) != null })
        return activity
    }

    /**
     * Only the text is set; the tests expect typing alone to start the search.
     */
    private fun search(activity: MainActivity, text: String) =
        shown<SearchFragment>(activity)!!.requireView().findViewById<EditText>(R.id.searchEditText).setText(text)

    private fun <T : View> searchView(activity: MainActivity, id: Int): T = shown<SearchFragment>(activity)!!.requireView().findViewById(id)

    /**
     * measure(0, 0) passes unspecified specs, and the layout gives a fixed 1000 by 5000 box, so
     * the recycler creates child views without a window. Only children laid out in that box are
     * read, which is enough for these short lists.
     */
    private fun rowTexts(recycler: RecyclerView, id: Int): List<String> {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 5000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * The query matches one user whose username starts with it and one who only contains it; the
     * third user does not match.
     */
    @Test
    fun peopleSearchFindsUsersByUsernameOrName() {
        someone("anna")
        someone("joanne")
        someone("bob")
        val activity = toSearch()

        search(activity, "ann")

        val people = searchView<RecyclerView>(activity, R.id.personRecyclerView)
        assertTrue(state(activity), waitUntil { (people.adapter?.itemCount ?: 0) > 0 })
        assertEquals(listOf("anna", "joanne"), rowTexts(people, R.id.usernameTextView))
    }

    @Test
    fun searchWithoutResultsSaysSo() {
        someone("anna")
        val activity = toSearch()

        search(activity, "zzz")

        // Waits for the search request first, so the message check below runs after a real empty
        // answer.
        assertTrue(state(activity), waitUntil { backend.requests.contains("search/query") })
        assertTrue(waitUntil { searchView<TextView>(activity, R.id.searchResultsTextView).let { it.visibility == View.VISIBLE && it.text.toString() == activity.getString(R.string.search_no_results_found) } })
    }

    /**
     * The centre option switches search to tags. The query matches two tags, and opening the first
     * lists both posts that carry it.
     */
    @Test
    fun tagSearchListsTagsAndOpensTheChosenOnesFeed() {
        val ann = someone("ann")
        backend.addPost(ann, "lunch", "food")
        backend.addPost(ann, "dinner", "food", "foodie")
        val activity = toSearch()
        searchView<View>(activity, R.id.centerOptionTextView).performClick()

        search(activity, "foo")

        val tags = searchView<RecyclerView>(activity, R.id.tagsRecyclerView)
        assertTrue(state(activity), waitUntil { (tags.adapter?.itemCount ?: 0) == 2 })
        assertEquals(listOf("food", "foodie"), rowTexts(tags, R.id.tagTextView).map { it.removePrefix("#") })
        tags.getChildAt(0).performClick()
        assertTrue(state(activity), waitUntil { posts(activity).size == 2 })
    }

    @Test
    fun suggestedPostsAreOthersUnseenPostsMostLikedFirst() {
        val ann = someone("ann")
        val bob = someone("bob")
        backend.addPost(bob, "quiet")
        val popular = backend.addPost(ann, "popular")
        backend.feed.likes(popular).add(bob)
        // My own post is added in the hook, so it is the feed's newest and first post.
        val activity = toSearch { backend.addPost(me.get("id").asString, "mine") } // the feed's first, seen

        searchView<View>(activity, R.id.rightOptionTextView).performClick()

        val suggested = searchView<RecyclerView>(activity, R.id.feedRecyclerView)
        assertTrue(state(activity), waitUntil { posts(suggested).isNotEmpty() })
        // Suggestions leave out my post and rank the others by likes: the post with one like comes
        // before the one with none.
        assertEquals(listOf("popular", "quiet"), posts(suggested).map { it.description })
    }

    @Test
    fun theSecondLikeOffersTheSiteOfferWhichOpensItsLink() {
        backend.feed.siteOffer = JsonObject().apply {
            addProperty("offerId", "o1")
            addProperty("url", "https://offers.example/o1")
            addProperty("title", "Play and earn")
        }
        val ann = someone("ann")
        backend.addPost(ann, "first")
        backend.addPost(ann, "second")
        val activity = toFeed()

        row<View>(activity, 0, R.id.likeButtonImageView).performClick()
        // The first like must reach the backend before the second tap, so that the second tap is
        // counted as the second like.
        assertTrue(state(activity), waitUntil { backend.feed.likes.values.sumOf { it.size } == 1 })
        // Position 1 is still a post, because the feed's first ad comes after two posts.
        row<View>(activity, 1, R.id.likeButtonImageView).performClick()

        assertTrue(state(activity), waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.continue_button)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continue_button).performClick()
        // Continuing on the offer dialog must record a started offer and open the offer's url.
        assertTrue(state(activity), waitUntil { backend.feed.offersStarted.isNotEmpty() })
        assertTrue(waitUntil { shadowOf(activity).peekNextStartedActivity()?.dataString == "https://offers.example/o1" })
    }

    @Test
    fun houseAdsAppearBetweenPostsAndOpenTheirLink() {
        backend.feed.houseAds.add(JsonObject().apply { addProperty("url", "https://house.example/app") })
        val ann = someone("ann")
        repeat(3) { backend.addPost(ann, "post $it") }
        val activity = toFeed()

        // Position 2 is the slot after the first two posts, where the house ad goes; its action
        // button opens the ad's url.
        row<View>(activity, 2, R.id.actionButton).performClick()

        assertTrue(state(activity), waitUntil { shadowOf(activity).peekNextStartedActivity()?.dataString == "https://house.example/app" })
    }

    @Test
    fun earnMoreCoinsBannerAsksToTurnOffAVpn() {
        backend.addPost(someone("ann"), "sunset")
        val activity = toFeed()
        // A connected VPN network with the VPN transport is added through the connectivity shadow,
        // after the feed has loaded.
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val vpn = ShadowNetwork.newInstance(7)
        connectivity.addNetwork(vpn, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED))
        connectivity.setNetworkCapabilities(vpn, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_VPN) })

        feedFragment(activity)!!.requireView().findViewById<View>(R.id.earnMoreCoinsBackground).performClick()

        // Tapping the earn-more banner while that VPN is up must show the turn-off-VPN message
        // instead.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(activity.getString(R.string.turn_off_vpn), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun firstLoginWalksThroughLikingTheTutorialPost() {
        val post = backend.addPost(someone("guide"), "welcome", "sun", "sea")
        backend.feed.tutorialPostId = post
        val activity = toFeed { me.addProperty("isFirstLogin", true) }

        // With isFirstLogin set and a tutorial post id in the backend, the tutorial screen loads
        // that post. A dialog then opens, and its positive button dismisses it.
        assertTrue(state(activity), waitUntil { shown<TutorialPostFragment>(activity)?.post != null })
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        val tutorial = shown<TutorialPostFragment>(activity)!!.requireView()
        assertEquals("#sun #sea", tutorial.findViewById<TextView>(R.id.tagsTextView).text.toString())
        // Next leads to liking. The like must reach the backend before the next button shows
        // again, and that next leads to the activity's next button.
        tutorial.findViewById<View>(R.id.nextButton).performClick()
        tutorial.findViewById<View>(R.id.likeButtonImageView).performClick()

        assertTrue(state(activity), waitUntil { backend.feed.likes[post]?.contains(me.get("id").asString) == true })
        assertTrue(waitUntil { tutorial.findViewById<View>(R.id.nextButton).visibility == View.VISIBLE })
        tutorial.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(waitUntil { activity.findViewById<View>(R.id.nextActivityButton).visibility == View.VISIBLE })
    }

    /**
     * Position 2 is the reply (0 is the post, 1 its comment). Answering a reply names the reply's
     * author in the hint but keeps the top comment's id as threadId.
     */
    @Test
    fun replyingToAReplyJoinsTheSameThread() {
        val ann = someone("ann")
        val bob = someone("bob")
        val post = backend.addPost(ann, "sunset")
        val comment = backend.feed.addComment(post, ann, "first")
        backend.feed.addComment(post, bob, "second", comment)
        val activity = toFeed()
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("first", "second") })

        (postRow<View>(activity, 2, R.id.ownerPhoto).parent as View).performClick()
        assertEquals("Reply to bob", shown<PostFragment>(activity)!!.requireView().findViewById<EditText>(R.id.commentEditText).hint.toString())
        send(activity, "agreed")

        assertTrue(state(activity), waitUntil { comments(activity) == listOf("first", "second", "<b>bob</b> agreed") })
        assertEquals(comment, backend.feed.comments.last().get("threadId").asString)
    }

    /**
     * With likesLeft at 0 the tap fetches the post by id, shows the no-likes message, stores no
     * like and earns no credits, and the heart stays clickable.
     */
    @Test
    fun withNoLikesLeftALikeIsRefusedAndEarnsNothing() {
        val post = backend.addPost(someone("ann"), "sunset")
        val activity = toFeed { me.addProperty("likesLeft", 0) }

        val heart = row<ImageView>(activity, 0, R.id.likeButtonImageView)
        heart.performClick()

        assertTrue(state(activity), waitUntil { backend.requests.contains("feed/getPostById") })
        assertTrue(waitUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text.toString() == "You have no likes left" }
        })
        assertEquals(null, backend.feed.likes[post]?.takeIf { it.isNotEmpty() })
        assertEquals(0L, me.get("credits").asLong)
        assertTrue(heart.isClickable)
    }

    /**
     * The commenter's photo in row 1 opens the commenter's profile, not the post owner's.
     */
    @Test
    fun tappingACommentersPhotoOpensTheirProfile() {
        val ann = someone("ann")
        val post = backend.addPost(ann, "sunset")
        val bob = someone("bob")
        backend.feed.addComment(post, bob, "nice")
        val activity = toFeed()
        openFirstPost(activity)
        assertTrue(state(activity), waitUntil { comments(activity) == listOf("nice") })

        postRow<View>(activity, 1, R.id.ownerPhoto).performClick()

        assertTrue(state(activity), waitUntil { shown<UserProfileFragment>(activity) != null })
        assertEquals(bob, shown<UserProfileFragment>(activity)!!.requireArguments().getString("userId"))
    }
}
