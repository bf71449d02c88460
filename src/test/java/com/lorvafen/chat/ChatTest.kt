/*
 * Drives the whole app from MainActivity against LocalBackend's chat state. Each test seeds users,
 * chats and messages in the backend, starts the activity and taps real views. It then asserts both
 * on what the front screen shows and on what the backend recorded: its request log, message lists
 * and flags. Helpers find the front screen by descending through child fragment managers, because
 * chat screens live inside a tab host. They also collect visible texts and climb from a text to
 * its RecyclerView row so taps reach the adapter's listener. Every wait goes through
 * AppTest.waitUntil, which polls while network answers post back.
 */
package com.lorvafen.chat

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.app.AlertDialog
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.gson.Gson
import com.lorvafen.chat.view.ChatImageConfirmationFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.lorvafen.AppTest
import com.lorvafen.R
import com.lorvafen.chat.view.AllChatsFragment
import com.lorvafen.chat.view.ChatFragment
import com.lorvafen.chat.view.ChatInfoFragment
import com.lorvafen.chat.view.ChatIntroFragment
import com.lorvafen.profile.view.UserProfileFragment
import com.lorvafen.shared.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.DeviceIds
import unnamed.LocalStore

/** The chat tab against the local backend, on a screen tall enough to show every row. */
@Config(qualifiers = "h1200dp")
class ChatTest : AppTest() {

    /**
     * Holds the same JsonObject the backend stores for the signed-in device user. Reading credits
     * from it after an action therefore shows the value the backend has written since.
     */
    private lateinit var me: JsonObject

    private fun id(user: JsonObject) = user.get("id").asString

    /**
     * The username is the lowercased name. Lists that show usernames therefore read nils_f for a
     * user named Nils_F.
     */
    private fun person(name: String): JsonObject =
        backend.newUser().apply { addProperty("name", name); addProperty("username", name.lowercase()) }

    /** Starts as a returning user and taps the chat tab. */
    private fun startOnChatTab(): MainActivity {
        // Creates me only when the test has not already done so. Tests that set flags on me before
        // starting keep that record, and tests that never touch me still get a device user.
        if (!::me.isInitialized) me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val activity = start()
        // The tab bar is only tapped after the splash has finished; before that, the chat tab's
        // click would find no tab host to switch.
        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        // thirdTabImageView is the tab icon these tests use to reach the chat screens.
        activity.findViewById<View>(R.id.thirdTabImageView).performClick()
        return activity
    }

    /** Opens the chat tab, past the intro. */
    private fun toChats(): MainActivity {
        val activity = startOnChatTab()
        // The intro shows on each fresh start in these tests and must be dismissed before the chat
        // list appears.
        assertTrue(state(activity), waitUntil { top(activity) is ChatIntroFragment })
        on<View>(activity, R.id.okayButton).performClick()
        assertTrue(state(activity), waitUntil { top(activity) is AllChatsFragment })
        return activity
    }

    /** Opens the chat with the user of that name from the chat list. */
    private fun openChat(name: String): MainActivity {
        val activity = toChats()
        // The list fills from the backend after the screen appears, so the row is awaited before
        // tapping.
        assertTrue(state(activity), waitUntil { textView(activity, name) != null })
        tapRow(activity, name)
        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment })
        return activity
    }

    /** The screen in front, looked for also inside the tab hosts and screens (the chat tab's screens are children of its host). */
    private fun top(activity: MainActivity): Fragment? {
        // A fragment counts only if it is visible and its view is shown up to the window. A
        // fragment whose container or ancestor is hidden is skipped even though isVisible alone
        // would pass it.
        fun shown(fragments: List<Fragment>) = fragments.lastOrNull { it.isVisible && it.view?.isShown == true }
        var fragment = shown(activity.supportFragmentManager.fragments) ?: return null
        // Descends from the activity's fragments through each child manager until no child shows.
        // For example, tab host, then chat host, then ChatFragment: the deepest shown fragment is
        // returned.
        while (true) fragment = shown(fragment.childFragmentManager.fragments) ?: return fragment
    }

    /** The view of the id on the screen in front. */
    private fun <T : View> on(activity: MainActivity, id: Int): T = top(activity)!!.requireView().findViewById(id)

    /** Every text shown on the screen in front. */
    private fun texts(activity: MainActivity): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: View) {
            // Only VISIBLE views are walked; unlike StartApp's helper, empty texts are kept.
            // Ancestors above the front fragment's view are not checked.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Returns an empty list while no fragment shows, so waits on it keep polling instead of
        // failing.
        top(activity)?.view?.let { walk(it) }
        return found
    }

    /** The list row that shows the text. */
    private fun row(activity: MainActivity, text: String): View {
        // Fails through the non-null assertion when no visible TextView has exactly this text.
        var v: View = textView(activity, text)!!
        // Climbs until the parent is a RecyclerView, so the result is the row's item view, which
        // carries the adapter's click listener. A text outside any list climbs past the window's
        // root and fails on the cast.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun tapRow(activity: MainActivity, text: String) = row(activity, text).performClick()

    private fun textView(activity: MainActivity, text: String): TextView? {
        var found: TextView? = null
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            // The walk goes on after a match, so with duplicate texts the last one in traversal
            // order wins.
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        top(activity)?.view?.let { walk(it) }
        return found
    }

    /**
     * Returns the first depth-first match and checks no visibility. It is used on views outside
     * the front fragment: the ads container, dialog windows and the GIF picker.
     */
    private fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Chat rewards are taken once a process (LocalStore): each test starts as a new process. */
    @Before
    fun freshRewards() {
        // Set before each test's activity starts. Whether the ad countdown and chat coins run then
        // does not depend on the order in which tests ran.
        LocalStore.setShouldShowAd(true)
        LocalStore.setCanGetCreditsFromChat(true)
    }

    /**
     * Sets the text directly, with no key events. Text watchers still fire, which is what the ad
     * countdown test relies on.
     */
    private fun type(activity: MainActivity, id: Int, text: String) = on<EditText>(activity, id).setText(text)

    @Test
    fun chatListShowsTheChatsWithTheirPartnersOnlineState() {
        // Set here rather than left to startOnChatTab, so the chats below can name me before the
        // activity starts.
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val bob = person("Bob")
        backend.chat.apply {
            addMessage(newChat(id(me), id(ann)), id(me), "Hi Ann").also { }
            // Approving Bob's chat keeps it out of the request row. His lastSeen text is expected
            // where Online would be.
            addMessage(newChat(id(bob), id(me)).apply { approved = true }, id(bob), "Hello from Bob")
            online.add(id(ann))
            lastSeen[id(bob)] = "5 min ago"
        }

        val activity = toChats()

        // The current texts are appended to the failure message, so a timeout shows what the list
        // held instead.
        assertTrue(state(activity) + texts(activity), waitUntil { texts(activity).containsAll(listOf("Ann", "Online", "Bob", "Hello from Bob")) })
        // Checked once after the wait, because the list has already been drawn by then.
        assertTrue(texts(activity).toString(), texts(activity).contains("5 min ago"))
    }

    @Test
    fun openingAChatShowsItsHistoryAndPartnerAndMarksItRead() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        // Approved, so the chat opens as a normal conversation with its input shown.
        val chat = backend.chat.newChat(id(me), id(ann)).apply { approved = true }
        backend.chat.addMessage(chat, id(me), "Hi Ann")
        backend.chat.addMessage(chat, id(ann), "Hi there")
        backend.chat.online.add(id(ann))
        val activity = toChats()
        assertTrue(state(activity), waitUntil { textView(activity, "Ann") != null })

        tapRow(activity, "Ann")

        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment && texts(activity).containsAll(listOf("Hi Ann", "Hi there", "Online")) })
        // unreadBy on the backend chat names users who have not read it. Opening the chat must
        // remove me from it.
        assertTrue(waitUntil { id(me) !in chat.unreadBy })
        on<View>(activity, R.id.backArrowImageView).performClick()
        // Back in the list, Ann's row hides its unread line once the read has taken effect.
        assertTrue(state(activity), waitUntil { top(activity) is AllChatsFragment && row(activity, "Ann").findViewById<View>(R.id.unreadLine).visibility == View.GONE })
    }

    @Test
    fun sentTextReachesTheBackendAndShowsInTheChat() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        // Not approved: the test shows that the user who started the chat can still send while it
        // awaits an answer.
        val chat = backend.chat.newChat(id(me), id(ann))
        backend.chat.addMessage(chat, id(me), "Hi Ann")
        val activity = toChats()
        assertTrue(state(activity), waitUntil { textView(activity, "Ann") != null })
        tapRow(activity, "Ann")
        assertTrue(state(activity), waitUntil { textView(activity, "Hi Ann") != null })

        type(activity, R.id.messageEditText, "How are you?")
        on<View>(activity, R.id.sendMessageButton).performClick()

        // The backend's message list grows from the seeded one to two once the send arrives.
        assertTrue(state(activity), waitUntil { chat.messages.size == 2 })
        assertEquals("How are you?", chat.messages.last().get("message").asString)
        // Separate from the backend check: the sent text must also appear in the open chat.
        assertTrue(texts(activity).toString(), waitUntil { textView(activity, "How are you?") != null })
        // The input field is emptied after a successful send.
        assertEquals("", on<EditText>(activity, R.id.messageEditText).text.toString())
    }

    @Test
    fun requestIsApprovedFromTheListOfAllRequests() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val bob = person("Bob")
        // Two chats started by others and not approved count as requests to me.
        val fromAnn = backend.chat.newChat(id(ann), id(me)).also { backend.chat.addMessage(it, id(ann), "Can we talk?") }
        backend.chat.newChat(id(bob), id(me)).also { backend.chat.addMessage(it, id(bob), "Hey, Bob here") }
        val activity = toChats()
        // seeAllTextView shows once the list knows of any request, and it opens the full request
        // list.
        assertTrue(state(activity), waitUntil { on<View>(activity, R.id.seeAllTextView).visibility == View.VISIBLE })

        on<View>(activity, R.id.seeAllTextView).performClick()
        assertTrue(state(activity), waitUntil { texts(activity).containsAll(listOf("Ann", "Bob")) })
        tapRow(activity, "Ann")
        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment && textView(activity, "Can we talk?") != null })
        // acceptButton shows on a chat that is a request to me.
        on<View>(activity, R.id.acceptButton).performClick()

        // The approval must reach the backend's chat object, not only the screen.
        assertTrue(state(activity), waitUntil { fromAnn.approved })
        // The message input shows only once the chat is approved.
        assertTrue(waitUntil { on<View>(activity, R.id.sendMessageHolder).visibility == View.VISIBLE })
    }

    @Test
    fun declinedRequestLeavesTheChatAndTheRequests() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val fromAnn = backend.chat.newChat(id(ann), id(me)).also { backend.chat.addMessage(it, id(ann), "Can we talk?") }
        val activity = toChats()
        assertTrue(state(activity), waitUntil { textView(activity, "Can we talk?") != null })
        // The row is found by the request's message text, the part of the request row that is
        // checked before the tap.
        tapRow(activity, "Can we talk?")
        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment && on<View>(activity, R.id.declineButton).visibility == View.VISIBLE })

        // Declining from inside the chat is expected to close it as well.
        on<View>(activity, R.id.declineButton).performClick()

        // Both the backend flag and the return to AllChatsFragment are required.
        assertTrue(state(activity), waitUntil { fromAnn.declined && top(activity) is AllChatsFragment })
        // The declined request no longer appears anywhere on the chat list.
        assertTrue(texts(activity).toString(), waitUntil { textView(activity, "Can we talk?") == null })
    }

    @Test
    fun approvedRequestMovesFromTheRequestRowToTheChats() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val bob = person("Bob")
        // An ordinary chat with Bob, so the list has a chat row besides the request.
        backend.chat.addMessage(backend.chat.newChat(id(me), id(bob)), id(me), "Hi Bob")
        backend.chat.addMessage(backend.chat.newChat(id(ann), id(me)), id(ann), "Can we talk?")
        val activity = toChats()
        assertTrue(state(activity), waitUntil { textView(activity, "Can we talk?") != null })
        tapRow(activity, "Can we talk?")
        // isShown rather than visibility, since the button's holder may still be hidden while the
        // chat loads.
        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment && on<View>(activity, R.id.acceptButton).isShown })

        on<View>(activity, R.id.acceptButton).performClick()
        assertTrue(state(activity), waitUntil { on<View>(activity, R.id.sendMessageHolder).visibility == View.VISIBLE })
        on<View>(activity, R.id.backArrowImageView).performClick()

        // With no request left the request row shows nothing: the Ann shown is her chat's row
        assertTrue(state(activity), waitUntil { top(activity) is AllChatsFragment && on<View>(activity, R.id.seeAllTextView).visibility == View.GONE })
        // Ann's message now shows with her name in the chat rows, alongside Bob's chat.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Ann", "Can we talk?", "Bob")))
    }

    @Test
    fun searchFindsAUserAndSayHiStartsTheChat() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Annabel")
        person("Bob")
        val activity = toChats()

        // A lowercase part of the name finds Annabel; her username is annabel.
        type(activity, R.id.searchEditText, "anna")
        assertTrue(state(activity), waitUntil { textView(activity, "Annabel") != null })
        // Checked right after Annabel appears, when the results have replaced the list.
        assertTrue(textView(activity, "Bob") == null)
        tapRow(activity, "Annabel")
        // sayHiButton shows for a user with whom no chat exists yet.
        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment && on<View>(activity, R.id.sayHiButton).visibility == View.VISIBLE })
        on<View>(activity, R.id.sayHiButton).performClick()

        // The chat exists on the backend only after saying hi.
        assertTrue(state(activity), waitUntil { backend.chat.chatBetween(id(me), id(ann)) != null })
        val chat = backend.chat.chatBetween(id(me), id(ann))!!
        // Saying hi sends exactly one message whose text is Hi.
        assertEquals("Hi", chat.messages.single().get("message").asString)
        // The new chat is a request awaiting Ann's answer.
        assertTrue(chat.isRequestTo(id(ann)))
        assertTrue(waitUntil { textView(activity, "Hi") != null })
    }

    @Test
    fun requestHeaderShowsTheCountAndTheNewestRequest() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val bob = person("Bob")
        backend.chat.apply {
            // Ann's request is added first and Bob's second, so Bob's is the newest.
            addMessage(newChat(id(ann), id(me)), id(ann), "Can we talk?")
            addMessage(newChat(id(bob), id(me)), id(bob), "Hey, Bob here")
        }

        val activity = toChats()

        // The header counts both requests.
        assertTrue(state(activity), waitUntil { textView(activity, "You have 2 chat requests") != null })
        // The header shows the newest request: Bob with his message.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Bob", "Hey, Bob here")))
        // Ann's older request shows no row of its own on the chat list.
        assertTrue(textView(activity, "Ann") == null)
    }

    @Test
    fun introGreetsTheUserOnceAndTheHeaderShowsItAgainAsInfo() {
        // No me is created here, so startOnChatTab creates the device user itself.
        val activity = startOnChatTab()

        // The intro is awaited with its first greeting text, checked on the next line.
        assertTrue(state(activity), waitUntil { top(activity) is ChatIntroFragment })
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Hi Returning User, now you can chat") })
        on<View>(activity, R.id.okayButton).performClick()
        assertTrue(state(activity), waitUntil { top(activity) is AllChatsFragment })
        // Tapping the header reopens the intro with the second text, checked below.
        on<View>(activity, R.id.headerTextView).performClick()
        assertTrue(state(activity), waitUntil { top(activity) is ChatIntroFragment })
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Hi Returning User, chat with people you follow") })
    }

    @Test
    fun lockedChatCountsDownThenOpens() {
        // The chat tab stays locked for 3 s after start.
        backend.chat.timeToUnlockMillis = 3_000

        val activity = startOnChatTab()

        // While locked, ChatInfoFragment shows instead of the intro.
        assertTrue(state(activity), waitUntil { top(activity) is ChatInfoFragment })
        assertEquals(View.VISIBLE, on<View>(activity, R.id.timerGroup).visibility)
        // With at most 3 s to go, the first two code cells together read 00.
        assertEquals("00", on<TextView>(activity, R.id.txtCode1).text.toString() + on<TextView>(activity, R.id.txtCode2).text)
        // When the countdown ends the intro follows on its own, within waitUntil's 10 s.
        assertTrue(state(activity), waitUntil { top(activity) is ChatIntroFragment })
    }

    @Test
    fun chatInMaintenanceShowsOnlyTheMaintenanceNotice() {
        // In maintenance the same info screen shows, but with the maintenance group in place of
        // the timer.
        backend.chat.maintenance = true

        val activity = startOnChatTab()

        assertTrue(state(activity), waitUntil { top(activity) is ChatInfoFragment })
        assertEquals(View.VISIBLE, on<View>(activity, R.id.maintenanceGroup).visibility)
        assertEquals(View.GONE, on<View>(activity, R.id.timerGroup).visibility)
    }

    @Test
    fun partnerNameInAChatOpensTheirProfileAndItsFollowersInFront() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        // Each pair is follower to followed, so Nils_F and Oona_F become Ann's followers.
        listOf("Nils_F", "Oona_F").forEach { backend.profile.follows.add(id(person(it)) to id(ann)) }
        backend.chat.addMessage(backend.chat.newChat(id(me), id(ann)), id(me), "Hi Ann")
        val activity = openChat("Ann")

        on<View>(activity, R.id.usernameToolbarTextView).performClick()

        // covered is AppTest's check that no later sibling draws over the view, so the profile
        // must be in front of the chat.
        assertTrue(state(activity), waitUntil { top(activity) is UserProfileFragment && !covered(top(activity)!!.requireView()) })
        // The profile opened is Ann's, as passed in its arguments.
        assertEquals(id(ann), top(activity)!!.requireArguments().getString("userId"))
        // Screens opened from that profile show in front of the chat and the profile, and back returns through them
        on<View>(activity, R.id.followersAmountTextView).performClick()
        // The followers list shows their usernames.
        assertTrue(state(activity), waitUntil { texts(activity).containsAll(listOf("nils_f", "oona_f")) })
        assertFalse(covered(top(activity)!!.requireView()))
        // Each back press must return one screen and leave it uncovered: followers, then profile,
        // then the chat.
        activity.onBackPressed()
        assertTrue(state(activity), waitUntil { top(activity) is UserProfileFragment && !covered(top(activity)!!.requireView()) })
        activity.onBackPressed()
        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment && !covered(top(activity)!!.requireView()) })
    }

    @Test
    fun openChatPaysCoinsForChattingAndItsAdCountdownAsksForTheTimeReward() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        backend.chat.addMessage(backend.chat.newChat(id(me), id(ann)), id(me), "Hi Ann")
        // A minute chatted earlier: the time reward pays 2 coins
        backend.chat.chattedMillis[id(me)] = 60_000

        // No waits are set up before opening; the rewards below start on their own.
        val activity = openChat("Ann")

        // Opening the chat pays 5 coins for chatting, and the toolbar shows the new total.
        assertTrue(state(activity), waitUntil { on<TextView>(activity, R.id.coinsCountTextViewToolbar).text.toString() == "5" })
        // me is the backend's object, so the 5 credits are read as the backend wrote them.
        assertEquals(5, me.get("credits").asLong)
        // The chat timer was started on the backend when the chat opened.
        assertTrue(backend.requests.contains("chat/startTimer"))
        // 7 is the 5 coins plus the 2 of the time reward asked for after the countdown.
        assertTrue(state(activity), waitUntil { on<TextView>(activity, R.id.coinsCountTextViewToolbar).text.toString() == "7" })
        assertTrue(backend.requests.contains("chat/getTimeReward"))
        // and the countdown's video plays
        assertTrue(state(activity), waitUntil { findText(activity.findViewById(R.id.adsContainer), "Close") != null })
        // Leaving the chat must end the timer on the backend.
        on<View>(activity, R.id.backArrowImageView).performClick()
        assertTrue(state(activity), waitUntil { top(activity) is AllChatsFragment && backend.requests.contains("chat/endTimer") })
    }

    @Test
    fun adCountdownShowsItsTimeAndWaitsForATypedMessage() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        backend.chat.addMessage(backend.chat.newChat(id(me), id(ann)), id(me), "Hi Ann")
        val activity = openChat("Ann")

        // A prefix only, so any single-digit second of the countdown passes.
        assertTrue(state(activity), waitUntil { on<TextView>(activity, R.id.adIndicatorTextView).text.startsWith("Video starts in 00:0") })
        // Typed text without a send pauses the countdown.
        type(activity, R.id.messageEditText, "Wait for me")
        assertTrue(state(activity), waitUntil { on<TextView>(activity, R.id.adIndicatorTextView).text.toString() == "The video will play after you send your message." })
        // No time reward is asked for while the countdown waits.
        assertTrue(!backend.requests.contains("chat/getTimeReward"))

        // Sending the message lets the countdown go on, and the reward request follows.
        on<View>(activity, R.id.sendMessageButton).performClick()
        assertTrue(state(activity), waitUntil { backend.requests.contains("chat/getTimeReward") })
    }

    @Test
    fun chatCoinsComeAgainOnceTheRewardIntervalHasPassed() {
        // Chat coins may be paid again after 1 s.
        backend.chat.rewardIntervalMillis = 1_000
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        backend.chat.addMessage(backend.chat.newChat(id(me), id(ann)), id(me), "Hi Ann")
        val activity = openChat("Ann")
        // The first payment, made on opening.
        assertTrue(state(activity), waitUntil { on<TextView>(activity, R.id.coinsCountTextViewToolbar).text.toString() == "5" })

        // Real time must pass, since the backend's interval runs on the wall clock, not on the
        // looper's.
        Thread.sleep(1_000)
        type(activity, R.id.messageEditText, "Still here")
        on<View>(activity, R.id.sendMessageButton).performClick()

        // 10 is 5 + 5: the send after the interval pays again.
        assertTrue(state(activity), waitUntil { on<TextView>(activity, R.id.coinsCountTextViewToolbar).text.toString() == "10" })
        // Exactly two payments: one on opening and one after the send.
        assertEquals(2, backend.requests.count { it == "chat/getCreditsFromChat" })
    }

    @Test
    fun receivedGiftIsClaimedOnce() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val chat = backend.chat.newChat(id(me), id(ann)).apply { approved = true }
        // A gift message carries isPresent and the amount in present, with empty text.
        val gift = backend.chat.addMessage(chat, id(ann), "").apply { addProperty("isPresent", true); addProperty("present", 10.0) }
        val activity = openChat("Ann")
        // The coins for chatting first: 5
        assertTrue(state(activity), waitUntil { textView(activity, "Claim") != null && on<TextView>(activity, R.id.coinsCountTextViewToolbar).text.toString() == "5" })

        // The tap goes to the gift container of the row that holds Claim, not to the row itself.
        row(activity, "Claim").findViewById<View>(R.id.receiverGiftContainerView).performClick()

        // The claim is recorded on the backend's message.
        assertTrue(state(activity), waitUntil { gift.get("isClaimed").asBoolean })
        // The row then shows the amount in place of Claim.
        assertTrue(waitUntil { textView(activity, "10 coins") != null })
        // 15 is the 5 coins for chatting plus the 10 of the gift.
        assertEquals(15, me.get("credits").asLong)
        assertTrue(state(activity), waitUntil { on<TextView>(activity, R.id.coinsCountTextViewToolbar).text.toString() == "15" })
    }

    @Test
    fun watchedVideoSendsAGift() {
        // isVideoRewardEnabled on me makes the video reward button show in the chat.
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication())).apply { addProperty("isVideoRewardEnabled", true) }
        val ann = person("Ann")
        val chat = backend.chat.newChat(id(me), id(ann)).apply { approved = true }
        backend.chat.addMessage(chat, id(me), "Hi Ann")
        val activity = openChat("Ann")
        assertTrue(state(activity), waitUntil { on<View>(activity, R.id.videoRewardButton).visibility == View.VISIBLE })

        on<View>(activity, R.id.videoRewardButton).performClick()
        var close: View? = null
        // The Close button is searched for inside adsContainer, outside the front fragment, and
        // kept for the tap.
        assertTrue(state(activity), waitUntil { close = activity.findViewById<ViewGroup>(R.id.adsContainer).let { findText(it, "Close") }; close != null })
        close!!.performClick()

        // The gift is a present message that the backend records with me as sender.
        assertTrue(state(activity), waitUntil { chat.messages.any { it.get("isPresent").asBoolean && it.get("senderId").asString == id(me) } })
    }

    @Test
    fun scriptedFirstChatPlaysItsLinesPaysOnceAndFreesTheSearch() {
        // shouldShowChatTutorial on me turns the first chat into a scripted one.
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication())).apply { addProperty("shouldShowChatTutorial", true) }
        val app = person("LorvaFen")
        // The scripted chat is from the app user to me and plays the given lines.
        backend.chat.scriptedChat(id(app), id(me), listOf("Welcome to the chat!", "Here you earn coins."))
        val activity = openChat("LorvaFen")
        // Checked at once: the scripted chat has no message input.
        assertEquals(View.GONE, on<View>(activity, R.id.sendMessageHolder).visibility)
        assertTrue(state(activity), waitUntil { textView(activity, "Welcome to the chat!") != null })

        // Continue is enabled only after the script has played.
        assertTrue(state(activity), waitUntil { on<View>(activity, R.id.continueButton).isEnabled })
        // The script's payment of 50 coins is on the backend by then.
        assertEquals(50, me.get("credits").asLong)
        assertTrue(textView(activity, "Here you earn coins.") != null)
        on<View>(activity, R.id.continueButton).performClick()

        assertTrue(state(activity), waitUntil { top(activity) is AllChatsFragment })
        // The chat list's search is enabled again after the scripted chat.
        assertTrue(on<View>(activity, R.id.searchEditText).isEnabled)
    }

    @Test
    fun gifPickedInThePickerIsSent() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val chat = backend.chat.newChat(id(me), id(ann)).apply { approved = true }
        backend.chat.addMessage(chat, id(me), "Hi Ann")
        val activity = openChat("Ann")
        assertTrue(state(activity), waitUntil { textView(activity, "Hi Ann") != null })

        // The picker is a dialog fragment added to the activity's manager under the tag
        // gifs_dialog.
        on<View>(activity, R.id.gifButton).performClick()
        var picker: GiphyDialogFragment? = null
        // Waits until the picker has a view, so its empty state can be read.
        assertTrue(state(activity), waitUntil { picker = activity.supportFragmentManager.findFragmentByTag("gifs_dialog") as? GiphyDialogFragment; picker?.view != null })
        // Without a key the picker shows its empty state.
        assertTrue(findText(picker!!.requireView(), "No GIFs available") != null)
        // Without a Giphy key the picker lists nothing: the pick comes as the picker would hand it over
        val listener = GiphyDialogFragment::class.java.getDeclaredField("gifSelectionListener").apply { isAccessible = true }
            .get(picker) as GiphyDialogFragment.GifSelectionListener
        // The Media parsed from JSON holds only the id gif42. The listener is read from the
        // picker's private field and called directly.
        listener.onGifSelected(Gson().fromJson("{\"id\":\"gif42\"}", Media::class.java), null, GPHContentType.gif)

        // The GIF is sent as a second message.
        assertTrue(state(activity), waitUntil { chat.messages.size == 2 })
        assertEquals("gif42", chat.messages.last().get("gifId").asString)
        // The message stores the GIF id and a fixed text.
        assertEquals("Sent a GIF message", chat.messages.last().get("message").asString)
    }

    @Test
    fun photoFromTheGalleryIsPickedAfterThePermissionAndConfirmed() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val chat = backend.chat.newChat(id(me), id(ann)).apply { approved = true }
        backend.chat.addMessage(chat, id(me), "Hi Ann")
        val activity = openChat("Ann")
        assertTrue(state(activity), waitUntil { textView(activity, "Hi Ann") != null })
        // A 40 by 40 PNG in the cache directory stands for the gallery pick.
        val photo = File(activity.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        on<View>(activity, R.id.imageButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the app asks for the camera permission.
        assertTrue(state(activity), waitUntil { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true })
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The grant is delivered by calling onRequestPermissionsResult directly, since the shadow
        // only records the request.
        activity.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        var pick: ShadowActivity.IntentForResult? = null
        // After the grant the app starts an ACTION_PICK activity for a result.
        assertTrue(state(activity), waitUntil { pick = shadowOf(activity).nextStartedActivityForResult; pick?.intent?.action == Intent.ACTION_PICK })
        // The pick's result carries a file Uri to the PNG.
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The picked image shows in the confirmation screen first.
        assertTrue(state(activity), waitUntil { top(activity) is ChatImageConfirmationFragment })
        assertTrue(on<ImageView>(activity, R.id.imageView).drawable != null)
        on<View>(activity, R.id.acceptImageView).performClick()

        // Sent with the URL of the uploaded file, which the backend serves
        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment && chat.messages.size == 2 })
        val url = chat.messages.last().get("photoUrl").asString
        // The photo URL points into the backend's public files, since uploads go to
        // lorvafen.uploads.
        assertTrue(url, url.startsWith(backend.baseUrl + "public/returning_"))
        val list = on<RecyclerView>(activity, R.id.messagesRecyclerView)
        // The image view of the last row, which holds the sent photo.
        fun shown() = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView
            ?.findViewById<ImageView>(R.id.imageViewCurrentUser)
        // Glide shows the photo it fetched, cropped to the view, not its placeholder (96 px)
        assertTrue(state(activity), waitUntil {
            // The backend must have served that path, and the drawable must be a bitmap as wide as
            // the view.
            backend.requests.contains(url.removePrefix(backend.baseUrl)) && shown()?.let { (it.drawable as? BitmapDrawable)?.bitmap?.width == it.width } == true
        })
    }

    @Test
    fun sayingHiAgainAfterADeclinedRequestIsRefused() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        // An earlier request from me that Ann declined, with its one Hi.
        backend.chat.newChat(id(me), id(ann)).apply { declined = true }.also { backend.chat.addMessage(it, id(me), "Hi") }
        val activity = toChats()
        type(activity, R.id.searchEditText, "ann")
        assertTrue(state(activity), waitUntil { textView(activity, "Ann") != null })
        tapRow(activity, "Ann")
        // sayHiButton shows again for the declined chat.
        assertTrue(state(activity), waitUntil { top(activity) is ChatFragment && on<View>(activity, R.id.sayHiButton).visibility == View.VISIBLE })

        on<View>(activity, R.id.sayHiButton).performClick()

        assertTrue(state(activity), waitUntil {
            // The refusal arrives as a dialog with this text.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && findText(it.window!!.decorView, "This user declined your chat request") != null } == true
        })
        // No second Hi reaches the chat.
        assertEquals(1, backend.chat.chatBetween(id(me), id(ann))!!.messages.size)
    }

    @Test
    fun giftsBeyondTheLimitAreRefused() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication())).apply { addProperty("isVideoRewardEnabled", true) }
        // With a limit of 0 gifts, any gift is refused.
        backend.chat.giftsPerUser = 0
        val ann = person("Ann")
        val chat = backend.chat.newChat(id(me), id(ann)).apply { approved = true }
        backend.chat.addMessage(chat, id(me), "Hi Ann")
        val activity = openChat("Ann")
        assertTrue(state(activity), waitUntil { on<View>(activity, R.id.videoRewardButton).visibility == View.VISIBLE })

        on<View>(activity, R.id.videoRewardButton).performClick()
        var close: View? = null
        assertTrue(state(activity), waitUntil { close = activity.findViewById<ViewGroup>(R.id.adsContainer).let { findText(it, "Close") }; close != null })
        close!!.performClick()

        assertTrue(state(activity), waitUntil {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && findText(it.window!!.decorView, "No more gifts to send") != null } == true
        })
        // Only the seeded message remains.
        assertEquals(1, chat.messages.size)
    }

    @Test
    @Config(qualifiers = "h480dp")
    fun scrollingToTheTopLoadsTheOlderMessages() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val chat = backend.chat.newChat(id(me), id(ann)).apply { approved = true }
        (1..25).forEach { backend.chat.addMessage(chat, if (it % 2 == 0) id(me) else id(ann), "Message $it") }
        val activity = openChat("Ann")
        val list = on<RecyclerView>(activity, R.id.messagesRecyclerView)
        // The first load holds 20 of the 25 messages.
        assertTrue(state(activity), waitUntil { list.adapter?.itemCount == 20 })

        // Scrolling to the top asks for the older messages.
        list.smoothScrollToPosition(0)

        assertTrue(state(activity), waitUntil { list.adapter?.itemCount == 25 })
        // Exactly two fetches: the first page and the older remainder.
        assertEquals(2, backend.requests.count { it == "chat/getChatMessages" })
    }

    @Test
    fun partnersMessageArrivesLiveInTheOpenChat() {
        me = backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
        val ann = person("Ann")
        val chat = backend.chat.newChat(id(me), id(ann)).apply { approved = true }
        backend.chat.addMessage(chat, id(me), "Hi Ann")
        val activity = openChat("Ann")
        // Also waits until me has joined the backend's socket, so the live message can reach the
        // open chat.
        assertTrue(state(activity), waitUntil { textView(activity, "Hi Ann") != null && backend.socket.joined.contains(id(me)) })

        // Ann answers from her phone
        val answer = URL(backend.baseUrl + "chat/sendMessage").openConnection() as HttpURLConnection
        answer.requestMethod = "POST"
        answer.doOutput = true
        // Ann's reply is posted to the backend over plain HTTP, outside the app.
        answer.outputStream.use { it.write("""{"userId":"${id(ann)}","chatId":"${chat.id}","message":"Are you there?"}""".toByteArray()) }
        // The backend accepted the message.
        assertEquals(200, answer.responseCode)

        // The message shows in the open chat without a reload.
        assertTrue(state(activity), waitUntil { textView(activity, "Are you there?") != null })
    }
}
