/*
 * Exercises MainActivity's shell for a signed-in user under Robolectric: tabs and back, the
 * toolbar's counts, socket pushes, notifications and push messages, ad rewards, presence over the
 * lifecycle and the rewards for liking posts, all against the local backend inherited from
 * AppTest. Each test seeds backend first, often through toMainTabs, whose setUp block edits the
 * device user's record before the activity starts. It then drives views and asserts on shown
 * views, dialogs, toasts, notifications and the backend's request log. like walks a list one post
 * at a time and waits for each like's round trip before the next one.
 */
package com.lorvafen.shell

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorvafen.chat.view.ChatFragment
import com.lorvafen.AppTest
import com.google.firebase.messaging.RemoteMessage
import com.lorvafen.R
import com.lorvafen.backend.addPost
import com.lorvafen.backend.notify
import com.lorvafen.offers.view.OffersXpFragment
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.profile.view.UserProfileFragment
import com.lorvafen.shared.services.FCMService
import com.lorvafen.shared.services.NewPostNotificationWorker
import com.lorvafen.shared.services.PackageChangeReceiver
import com.lorvafen.shared.view.NotificationsFragment
import com.lorvafen.shared.view.OurOfferwallFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.DeviceIds
import unnamed.RatingPrompter
import unnamed.UserSessionManager
import java.util.concurrent.TimeUnit

/** The main screen's shell for a signed-in user, against the local backend. */
class ShellTest : AppTest() {

    @Test
    fun tabsSwitchTheirScreensAndBackReturnsToTheFeed() {
        val activity = toMainTabs()

        // The trending tab turns visible while the feed stays in the layout but INVISIBLE.
        activity.findViewById<View>(R.id.secondTabImageView).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.trendingTabContainer).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.feedTabContainer).visibility)

        // Back from another tab returns to the feed rather than leaving the activity.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.feedTabContainer).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.trendingTabContainer).visibility)
    }

    @Test
    fun toolbarShowsTheUsersCountsAndAVideoEarnsLikes() {
        // Everything set in setUp is what the app receives at sign-in, so the toolbar should show
        // these values without any further request.
        val activity = toMainTabs {
            addProperty("credits", 1234)
            addProperty("likesLeft", 0)
            addProperty("canWatchVideoForLikes", true)
            addProperty("userBalanceWithCurrency", "$1.23")
        }
        val toolbar = activity.findViewById<View>(R.id.givvyToolbar)
        assertEquals("1234", toolbar.findViewById<TextView>(R.id.coinsCountTextView).text.toString())
        assertEquals("0/40", toolbar.findViewById<TextView>(R.id.likesCountTextView).text.toString())
        assertEquals("$1.23", toolbar.findViewById<TextView>(R.id.balanceTextView).text.toString())

        toolbar.findViewById<View>(R.id.videoImageView).performClick()
        // The video icon raises a confirmation dialog whose okay button starts the ad.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOkay).performClick()
        assertTrue(state(activity), waitUntil { shown(activity.window.decorView, "Close") != null })
        shown(activity.window.decorView, "Close")!!.performClick() // the ad watched to its end

        assertTrue(state(activity), waitUntil {
            // A watched video raises the likes from 0 to 5 out of 40.
            toolbar.findViewById<TextView>(R.id.likesCountTextView).text.toString() == "5/40"
        })
    }

    @Test
    fun socketPushesLiveCoinsAndTheWithdrawStatus() {
        val activity = toMainTabs()
        // The session user's id is the one the socket joins under and the one messages are sent
        // to.
        val me = UserSessionManager.getUser()!!.id
        assertTrue(state(activity), waitUntil { backend.socket.joined.contains(me) })

        backend.socket.send(me, "updateUserCredits", JsonObject().apply {
            addProperty("userCredits", 2000)
            addProperty("earnCredits", 50)
            addProperty("userBalanceWithCurrency", "$2.00")
        })
        val toolbar = activity.findViewById<View>(R.id.givvyToolbar)
        assertTrue(state(activity), waitUntil {
            toolbar.findViewById<TextView>(R.id.coinsCountTextView).text.toString() == "2000"
        })
        // The balance comes with the same push as the coins, so it is checked right after them
        // without its own wait.
        assertEquals("$2.00", toolbar.findViewById<TextView>(R.id.balanceTextView).text.toString())

        backend.socket.send(me, "updateWithdrawStatusFromSocket", JsonObject().apply {
            addProperty("title", "Withdrawal approved")
            addProperty("message", "Your money is on its way")
            addProperty("isApproved", true)
        })
        // The title is searched in the newest dialog's window or, when no dialog exists, in the
        // activity's window.
        assertTrue(state(activity), waitUntil { shown(ShadowDialog.getLatestDialog()?.window?.decorView ?: activity.window.decorView, "Withdrawal approved") != null })
    }

    @Test
    fun notificationsListAndFilterByType() {
        val activity = toMainTabs()
        val me = UserSessionManager.getUser()!!.id
        // Two notifications are seeded, one of them a like worth 10 coins.
        backend.notify(me, "like", "Bo liked your photo", coins = 10)
        backend.notify(me, "follow", "Bo follows you")

        activity.findViewById<View>(R.id.fifthTabImageView).performClick()
        assertTrue(state(activity), waitUntil { front(activity)?.view?.findViewById<View>(R.id.notificationsImageView)?.isShown == true })
        view<View>(activity, R.id.notificationsImageView).performClick()
        // The notifications list opens from the profile tab's icon and should show both entries.
        assertTrue(state(activity), waitUntil { list(activity)?.adapter?.itemCount == 2 })
        assertTrue(state(activity), waitUntil { list(activity)?.findViewHolderForAdapterPosition(1) != null })
        // The like, notified first, sits at position 1, below the follow.
        val like = list(activity)!!.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("+10", like.findViewById<TextView>(R.id.coinsEarnedTextView).text.toString())

        val types = view<RecyclerView>(activity, R.id.notificationTypesRecyclerView)
        // The type filter at position 2 should leave a single entry.
        types.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.typeButton).performClick()
        assertTrue(state(activity), waitUntil { list(activity)?.adapter?.itemCount == 1 })
    }

    @Test
    fun pushNotificationShowsAndItsTapOpensTheProfile() {
        val other = backend.addCompleteUser("another-device")
        toMainTabs()
        // The service is built and created by Robolectric, so its callbacks can be called
        // directly.
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // A new token must reach the backend as the user's fcmToken.
        service.onNewToken("push-token")
        assertTrue(waitUntil { backend.user(UserSessionManager.getUser()!!.id).get("fcmToken")?.asString == "push-token" })

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "New follower", "body" to "Returning User follows you", "notificationType" to "follow",
            "deepLinkType" to "profile", "deepLinkId" to other.get("id").asString)).build())
        // Idling the main looper lets the service finish posting its notification before it is
        // read.
        ShadowLooper.idleMainLooper()

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New follower", shadowOf(notification).contentTitle.toString())
        // savedIntent is the intent inside the notification's PendingIntent; starting it stands in
        // for the user's tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val opened = start(tap)
        assertTrue(state(opened), waitUntil { front(opened) is UserProfileFragment })
    }

    @Test
    fun keepFreeOfferPaysForAWatchedVideo() {
        val activity = toMainTabs {
            addProperty("credits", 10)
            addProperty("waitTimeBeforeAdditinalInterstitial", 1000)
            addProperty("interstitialOrVideoReward", true)
            addProperty("rewardForAdditionalInterstitial", 100)
        }
        // Idling two seconds of the main looper covers the 1000 ms wait, so the keep-free offer
        // dialog is showing by then.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(state(activity), waitUntil { shown(activity.window.decorView, "Close") != null })
        shown(activity.window.decorView, "Close")!!.performClick()

        val toolbar = activity.findViewById<View>(R.id.givvyToolbar)
        assertTrue(state(activity), waitUntil {
            // 110 is the 10 starting coins plus the 100 reward.
            toolbar.findViewById<TextView>(R.id.coinsCountTextView).text.toString() == "110"
        })
    }

    @Test
    fun othersSeeTheUserOnlineWhileTheAppShowsAndItsCoinsRefreshOnReturn() {
        val activity = toMainTabs { addProperty("credits", 10) }
        val me = UserSessionManager.getUser()!!.id
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnStop(activity)
        // Stopping the activity is expected to send a settings request.
        assertTrue(state(activity), waitUntil { backend.requests.contains("shared/getUserSettings") })
        backend.user(me).addProperty("credits", 300) // earned while away

        instrumentation.callActivityOnRestart(activity)
        instrumentation.callActivityOnStart(activity)
        // The return runs the restart lifecycle in order: restart, start, resume.
        instrumentation.callActivityOnResume(activity)
        val coins = activity.findViewById<View>(R.id.givvyToolbar).findViewById<TextView>(R.id.coinsCountTextView)
        // After the return the user must be online again and the toolbar must show the 300 set
        // while away.
        assertTrue(state(activity), waitUntil { me in backend.chat.online && coins.text.toString() == "300" })

        instrumentation.callActivityOnPause(activity)
        // Pausing alone takes the user off the online list.
        assertTrue(state(activity), waitUntil { me !in backend.chat.online })
    }

    @Test
    fun feedsOfferwallAdOpensTheOwnOfferwallWithTheBackendsOffers() {
        backend.shell.offers.add(JsonObject().apply {
            addProperty("body", "Reach level 5 in Farm Quest")
            addProperty("primary", "Farm Quest")
            addProperty("cta", "Play")
            addProperty("link", "https://offers.example/farm-quest")
        })
        // The house ad is flagged as an offerwall, so its action opens the app's own offerwall.
        backend.feed.houseAds.add(JsonObject().apply { addProperty("url", "https://offers.example/all"); addProperty("isOfferwall", true) })
        postsOfAnother(3)
        val activity = toMainTabs()
        val list = feed(activity)
        // Position 2 is expected to be the house ad; scrollToPosition repeats inside the wait
        // until its holder is bound.
        assertTrue(state(activity), waitUntil { list.scrollToPosition(2); list.findViewHolderForAdapterPosition(2) != null })
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.actionButton).performClick()

        assertTrue(state(activity), waitUntil { front(activity) is OurOfferwallFragment })
        val offers = view<RecyclerView>(activity, R.id.offersRecyclerView)
        assertTrue(state(activity), waitUntil { offers.findViewHolderForAdapterPosition(1) != null })
        assertEquals(2, offers.adapter!!.itemCount) // the header and the offer
        assertEquals("Reach level 5 in Farm Quest",
            offers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.body).text.toString())
        activity.onBackPressed()
        // Back closes the offerwall and shows the feed again.
        assertTrue(state(activity), waitUntil { front(activity) !is OurOfferwallFragment && list.isShown })
    }

    @Test
    fun bigRewardVideoPaysItsCoinsAndNotAnEarlierVideosReward() {
        val first = toMainTabs {
            addProperty("credits", 10)
            addProperty("likesLeft", 0)
            addProperty("canWatchVideoForLikes", true)
        }
        first.findViewById<View>(R.id.videoImageView).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOkay).performClick()
        assertTrue(state(first), waitUntil { shown(first.window.decorView, "Close") != null })
        shown(first.window.decorView, "Close")!!.performClick() // a video for likes
        // The likes video ends in both reward requests, and one getCoupons is counted here.
        assertTrue(state(first), waitUntil { backend.requests.containsAll(listOf("shared/getCoupons", "getFastReward")) })

        backend.shell.bigReward = 500
        val again = start() // the app started again asks whether a big reward is offered
        assertTrue(state(again), waitUntil { shown(again.window.decorView, "Close") != null })
        shown(again.window.decorView, "Close")!!.performClick()

        val coins = again.findViewById<View>(R.id.givvyToolbar).findViewById<TextView>(R.id.coinsCountTextView)
        // 510 is the 10 starting coins plus the 500 big reward.
        assertTrue(state(again), waitUntil { coins.text.toString() == "510" })
        // Still one getCoupons: the second start must not pay the earlier video again.
        assertEquals(1, backend.requests.count { it == "shared/getCoupons" })
    }

    @Test
    fun welcomeRewardIsCreditedWhenTaken() {
        backend.shell.welcomeReward = 100
        postsOfAnother(1)
        val activity = toMainTabs()
        // The first like of a session with the welcome reward on brings up the reward dialog.
        like(feed(activity), 1)

        assertTrue(state(activity), waitUntil { alert()?.let { shadowOf(it).title.toString() } == "Welcome reward" })
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val coins = activity.findViewById<View>(R.id.givvyToolbar).findViewById<TextView>(R.id.coinsCountTextView)
        assertTrue(state(activity), waitUntil { coins.text.toString() == "110" }) // the like's 10 and the reward
        // Taking the reward clears the session flag, so it is not offered again.
        assertFalse(UserSessionManager.getUser()!!.shouldShowWelcomeReward)
    }

    @Test
    fun ratingPromptComesAmongTheLikesWhenTheBackendAllowsIt() {
        backend.shell.ratingPrompt = true
        postsOfAnother(10)
        val activity = toMainTabs()
        // Ten likes give the backend's rating prompt a chance to appear among them.
        like(feed(activity), 10)

        val question = activity.getString(R.string.like_question_title)
        assertTrue(state(activity), waitUntil {
            // All shown dialogs are searched, not only the newest, for an AlertDialog with the
            // question title.
            ShadowDialog.getShownDialogs().any { it.isShowing && it is AlertDialog && shadowOf(it).title.toString() == question }
        })
        // A yes stops the prompt for good
        (ShadowDialog.getShownDialogs().last { it.isShowing && it is AlertDialog && shadowOf(it).title.toString() == question } as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { RatingPrompter.feedbackType == RatingPrompter.FeedbackType.POSITIVE })
        // A positive answer turns the prompt off.
        assertFalse(RatingPrompter.shouldShowPrompt())
    }

    @Test
    fun usingUpTheLikesPostsTheFullLikesReminderOnceTheyAreFull() {
        backend.profile.likeWaitMillis = 3_000
        postsOfAnother(1)
        // A single like left, so one like uses the likes up and starts the 3000 ms wait.
        val activity = toMainTabs { addProperty("likesLeft", 1) }
        like(feed(activity), 1)

        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        assertTrue(state(activity), waitUntil {
            // The reminder is looked for among all posted notifications by its title resource.
            manager.allNotifications.any { shadowOf(it).contentTitle.toString() == activity.getString(2132017881) }
        })
    }

    @Test
    fun likesShowTheirExtraRewardOrANoRewardNotice() {
        // Every second like earns an extra 25.
        backend.shell.likeRewardEvery = 2
        backend.shell.likeReward = 25
        postsOfAnother(2)
        val activity = toMainTabs()

        like(feed(activity), 1)
        // The first like is not a rewarded one, so a toast says there is no extra reward.
        assertTrue(state(activity), waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.no_extra_reward) })
        like(feed(activity), 1)
        assertTrue(state(activity), waitUntil {
            // The second like shows the special reward dialog, whose message names the 25.
            alert()?.let { shadowOf(it).title.toString() == activity.getString(R.string.special_reward_short) && shadowOf(it).message.contains("25") } == true
        })
    }

    @Test
    fun trendingLikesOpenTheOffers() {
        // With offers after every like, a single trending like is enough.
        backend.shell.offersEveryLikes = 1
        postsOfAnother(1)
        val activity = toMainTabs()
        activity.findViewById<View>(R.id.secondTabImageView).performClick()
        // The trending list is waited for, since it only exists once its tab has built it.
        assertTrue(state(activity), waitUntil { activity.findViewById<RecyclerView>(R.id.trendingRecyclerView) != null })
        like(activity.findViewById(R.id.trendingRecyclerView), 1)

        assertTrue(state(activity), waitUntil {
            (front(activity) as? OffersXpFragment)?.view?.findViewById<RecyclerView>(R.id.offersRecyclerView)?.adapter?.itemCount == 4
        })
    }

    @Test
    fun earnMoreCoinsBannerSitsAboveTheFeedsFirstPost() {
        postsOfAnother(1)
        val activity = toMainTabs()
        val feed = feed(activity)
        // The positions mean something only after layout, so the wait is for a first row with a
        // height.
        assertTrue(state(activity), waitUntil { feed.childCount > 0 && feed.getChildAt(0).height > 0 })

        val banner = activity.findViewById<View>(R.id.earnMoreCoinsBackground)
        val bannerAt = IntArray(2).also { banner.getLocationInWindow(it) }
        val rowAt = IntArray(2).also { feed.getChildAt(0).getLocationInWindow(it) }
        assertTrue(banner.isShown)
        // Window coordinates of both views: the banner's bottom, its top plus its height, must not
        // pass the first row's top.
        assertTrue("banner ends at ${bannerAt[1] + banner.height}, first post starts at ${rowAt[1]}", bannerAt[1] + banner.height <= rowAt[1])
    }

    @Test
    fun newPostReminderOpensTheProfileTab() {
        // Both extras carry the worker's new-post constant, which the activity turns into the
        // profile tab.
        val reminder = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("deepLinkId", NewPostNotificationWorker.NEW_POST_AVAILABLE)
            .putExtra("deepLinkType", NewPostNotificationWorker.NEW_POST_AVAILABLE)
        val activity = toMainTabs(reminder)
        assertTrue(state(activity), waitUntil { activity.findViewById<View>(R.id.profileTabContainer).visibility == View.VISIBLE })
    }

    @Test
    fun chatLinkWithoutItsChatOpensNoChat() {
        // No chat with this id is seeded in the backend.
        val tap = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("deepLinkId", "chat-1").putExtra("deepLinkType", "chat")
        val activity = toMainTabs(tap)
        ShadowLooper.idleMainLooper()
        // ChatFragment would be added under its simple class name as tag, so a null lookup means
        // no chat opened.
        assertNull(activity.supportFragmentManager.findFragmentByTag(ChatFragment::class.java.simpleName))
    }

    @Test
    fun adUnitsOfTheUsersAnswerStartTheCycleAdsWhenTheAppComesBack() {
        val activity = toMainTabs {
            // The user's answer carries one interstitial unit.
            add("adUnitsConfig", JsonObject().apply { add("interstitialAdUnit", JsonArray().apply { add("unit-1") }) })
        }
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        // A pause and resume is the return that starts the cycle ads.
        instrumentation.callActivityOnResume(activity)

        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        // The sign checked for that start is a registered PackageChangeReceiver.
        assertTrue(receivers.any { it.broadcastReceiver is PackageChangeReceiver })
    }

    /** Adds posts of another user, as many as asked. */
    private fun postsOfAnother(count: Int) {
        // The other user is always registered under the same device id.
        val other = backend.addCompleteUser("device-of-another").get("id").asString
        repeat(count) { backend.addPost(other, "post $it") }
    }

    private fun feed(activity: MainActivity): RecyclerView = activity.findViewById(R.id.feedRecyclerView)

    /** Taps the hearts of the list's next posts not yet liked, as many as asked, each once the last like is sent. */
    private fun like(list: RecyclerView, count: Int) {
        // position walks the adapter and liked counts only hearts actually tapped.
        var liked = 0
        var position = 0
        while (liked < count) {
            // Waits until the adapter has an item at this position, so the next page can load
            // first.
            assertTrue(waitUntil { (list.adapter?.itemCount ?: 0) > position })
            if (list.adapter!!.getItemViewType(position) == 0) { // a post: ads and the loader have no heart
                list.scrollToPosition(position)
                assertTrue(waitUntil { list.findViewHolderForAdapterPosition(position) != null })
                val heart = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.likeButtonImageView)
                // A heart that is not clickable is skipped without counting.
                if (heart.isClickable) {
                    val sent = backend.requests.count { it == "feed/getPostById" }
                    heart.performClick()
                    // Each like ends in a re-fetch of its post, so the next tap waits for a new
                    // getPostById request.
                    assertTrue(waitUntil { backend.requests.count { it == "feed/getPostById" } > sent })
                    liked++
                }
            }
            position++
        }
    }

    /** The newest alert dialog that shows. */
    private fun alert(): AlertDialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } as AlertDialog?

    private fun list(activity: MainActivity): RecyclerView? =
        (front(activity) as? NotificationsFragment)?.view?.findViewById(R.id.notificationsRecyclerView)

    /** The shown text view of the text, if any. */
    private fun shown(view: View, text: String): View? = when {
        // A hidden view ends the search of its subtree at once.
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * setUp runs on the device user's record before start, so the app signs in with the edited
     * values; the activity is returned once the splash has finished, with no tab tapped.
     */
    private fun toMainTabs(intent: Intent? = null, setUp: JsonObject.() -> Unit = {}): MainActivity {
        backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication())).setUp()
        val activity = start(intent)
        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        return activity
    }
}
