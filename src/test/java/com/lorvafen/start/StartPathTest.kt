/*
 * Runs MainActivity's start path against the local backend, one scenario per test: each test sets
 * its backend flags or user before calling start(), then polls with waitUntil for the expected
 * screen or dialog. The assertions check both what is shown and which backend requests were made.
 * state(activity) serves as each assertion's failure message.
 */
package com.lorvafen.start

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lorvafen.AppTest
import com.lorvafen.R
import com.lorvafen.splash.view.MaintenanceFragment
import com.lorvafen.splash.view.SplashFragment
import com.lorvafen.splash.view.login.IntroductionFragment
import com.lorvafen.splash.view.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.DeviceIds

/** The start path through MainActivity against the local backend. */
class StartPathTest : AppTest() {

    @Test
    fun configCallFailingShowsTheMaintenanceScreen() {
        backend.maintenance = true

        val activity = start()

        assertTrue(state(activity), waitUntil { screen(activity) is MaintenanceFragment })
        // Device registration must not be requested once the config call fails.
        assertFalse(backend.requests.contains("splash/registerDevice"))
    }

    @Test
    fun forcedUpdateShowsTheUpdateDialogAndStops() {
        // 99.0 is set well above the app's own version, so the update is required.
        backend.minimumVersion = "99.0"

        val activity = start()

        assertTrue(state(activity), waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The splash stays behind the dialog: a forced update must not move on.
        assertTrue(screen(activity) is SplashFragment)
        assertFalse(backend.requests.contains("splash/registerDevice"))
    }

    @Test
    fun optionalUpdateDialogLetsTheUserGoOnToLogin() {
        // Only the latest version is raised and the minimum is left alone, so the update is
        // optional.
        backend.latestVersion = "99.0"

        val activity = start()

        assertTrue(state(activity), waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Registration waits until the user answers the optional update dialog.
        assertFalse(backend.requests.contains("splash/registerDevice"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(state(activity), waitUntil { screen(activity) is IntroductionFragment })
    }

    @Test
    fun newDeviceLandsOnTheIntroduction() {
        val activity = start()

        assertTrue(state(activity), waitUntil { screen(activity) is IntroductionFragment })
        // A new device still needs the introduction, so the splash has not finalized.
        assertFalse(activity.splashDidFinalize)
    }

    @Test
    fun userWithALinkedAccountButNoSiteAccountLandsOnTheEmailLogin() {
        // The user is keyed by this device's id so that the backend recognizes the device at
        // start.
        backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))
            .addProperty("needToCreateSiteAccount", true)

        val activity = start()

        assertTrue(state(activity), waitUntil { screen(activity) is LoginFragment })
    }

    @Test
    fun returningUserWithACompleteProfileLandsOnTheMainTabs() {
        backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))

        val activity = start()

        // The test waits for the splash to finalize rather than for a given screen.
        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.feedTabContainer).visibility)
        assertFalse(screen(activity) is SplashFragment)
    }
}
