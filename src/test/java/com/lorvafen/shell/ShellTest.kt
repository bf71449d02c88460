package com.lorvafen.shell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.lorvafen.AppTest
import com.lorvafen.R
import com.lorvafen.shared.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.DeviceIds
import unnamed.UserSessionManager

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
