package com.lorvafen.shell

import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorvafen.AppTest
import com.google.firebase.messaging.RemoteMessage
import com.lorvafen.R
import com.lorvafen.backend.notify
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.profile.view.UserProfileFragment
import com.lorvafen.shared.services.FCMService
import com.lorvafen.shared.view.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DeviceIds
import unnamed.UserSessionManager
import java.util.concurrent.TimeUnit

/** The main screen's shell (J14–J22) for a signed-in user, against the local backend. */
class ShellTest : AppTest() {

    @Test
    fun tabsSwitchTheirScreensAndBackReturnsToTheFeed() {
        val activity = toMainTabs()

        activity.findViewById<View>(R.id.secondTabImageView).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.trendingTabContainer).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.feedTabContainer).visibility)

        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.feedTabContainer).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.trendingTabContainer).visibility)
    }

    @Test
    fun toolbarShowsTheUsersCountsAndAVideoEarnsLikes() {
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
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOkay).performClick()
        assertTrue(state(activity), waitUntil { shown(activity.window.decorView, "Close") != null })
        shown(activity.window.decorView, "Close")!!.performClick() // the ad watched to its end

        assertTrue(state(activity), waitUntil {
            toolbar.findViewById<TextView>(R.id.likesCountTextView).text.toString() == "5/40"
        })
    }

    @Test
    fun socketPushesLiveCoinsAndTheWithdrawStatus() {
        val activity = toMainTabs()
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

        backend.socket.send(me, "updateWithdrawStatusFromSocket", JsonObject().apply {
            addProperty("title", "Withdrawal approved")
            addProperty("message", "Your money is on its way")
            addProperty("isApproved", true)
        })
        assertTrue(state(activity), waitUntil { shown(ShadowDialog.getLatestDialog()?.window?.decorView ?: activity.window.decorView, "Withdrawal approved") != null })
    }

    @Test
    fun notificationsListAndFilterByType() {
        val activity = toMainTabs()
        val me = UserSessionManager.getUser()!!.id
        backend.notify(me, "like", "Bo liked your photo")
        backend.notify(me, "follow", "Bo follows you")

        activity.findViewById<View>(R.id.fifthTabImageView).performClick()
        assertTrue(state(activity), waitUntil { front(activity)?.view?.findViewById<View>(R.id.notificationsImageView)?.isShown == true })
        view<View>(activity, R.id.notificationsImageView).performClick()
        assertTrue(state(activity), waitUntil { list(activity)?.adapter?.itemCount == 2 })

        val types = view<RecyclerView>(activity, R.id.notificationTypesRecyclerView)
        types.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.typeButton).performClick()
        assertTrue(state(activity), waitUntil { list(activity)?.adapter?.itemCount == 1 })
    }

    @Test
    fun pushNotificationShowsAndItsTapOpensTheProfile() {
        val other = backend.addCompleteUser("another-device")
        toMainTabs()
        val service = Robolectric.buildService(FCMService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "New follower", "body" to "Returning User follows you", "notificationType" to "follow",
            "deepLinkType" to "profile", "deepLinkId" to other.get("id").asString)).build())
        ShadowLooper.idleMainLooper()

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New follower", shadowOf(notification).contentTitle.toString())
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
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(state(activity), waitUntil { shown(activity.window.decorView, "Close") != null })
        shown(activity.window.decorView, "Close")!!.performClick()

        val toolbar = activity.findViewById<View>(R.id.givvyToolbar)
        assertTrue(state(activity), waitUntil {
            toolbar.findViewById<TextView>(R.id.coinsCountTextView).text.toString() == "110"
        })
    }

    private fun list(activity: MainActivity): RecyclerView? =
        (front(activity) as? NotificationsFragment)?.view?.findViewById(R.id.notificationsRecyclerView)

    /** The shown text view of the text, if any. */
    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    private fun toMainTabs(setUp: JsonObject.() -> Unit = {}): MainActivity {
        backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication())).setUp()
        val activity = start()
        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        return activity
    }
}
