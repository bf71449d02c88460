package com.lorvafen.start

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lorvafen.R
import com.lorvafen.backend.LocalBackend
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.splash.view.MaintenanceFragment
import com.lorvafen.splash.view.SplashFragment
import com.lorvafen.splash.view.login.IntroductionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DeviceIds
import java.util.concurrent.TimeUnit

/**
 * The start path (J1, J2) through MainActivity against the local backend. The application is
 * created lazily, when a test first asks for it, so it reads lorvafen.backend as set here.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartPathTest {

    private val backend = LocalBackend()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun startBackend() {
        // The same port for every test: app objects that keep a client of an earlier test still reach it.
        backend.start(port)
        port = backend.port
        System.setProperty("lorvafen.backend", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        controller?.pause()?.stop()?.destroy()
        backend.stop()
        System.clearProperty("lorvafen.backend")
    }

    @Test
    fun configCallFailingShowsTheMaintenanceScreen() {
        backend.maintenance = true

        val activity = start()

        assertTrue(state(activity), waitUntil { screen(activity) is MaintenanceFragment })
        assertFalse(backend.requests.contains("splash/registerDevice"))
    }

    @Test
    fun forcedUpdateShowsTheUpdateDialogAndStops() {
        backend.minimumVersion = "99.0"

        val activity = start()

        assertTrue(state(activity), waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(screen(activity) is SplashFragment)
        assertFalse(backend.requests.contains("splash/registerDevice"))
    }

    @Test
    fun optionalUpdateDialogLetsTheUserGoOnToLogin() {
        backend.latestVersion = "99.0"

        val activity = start()

        assertTrue(state(activity), waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertFalse(backend.requests.contains("splash/registerDevice"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(state(activity), waitUntil { screen(activity) is IntroductionFragment })
    }

    @Test
    fun newDeviceLandsOnTheIntroduction() {
        val activity = start()

        assertTrue(state(activity), waitUntil { screen(activity) is IntroductionFragment })
        assertFalse(activity.splashDidFinalize)
    }

    @Test
    fun returningUserWithACompleteProfileLandsOnTheMainTabs() {
        backend.addCompleteUser(DeviceIds.getDeviceId(RuntimeEnvironment.getApplication()))

        val activity = start()

        assertTrue(state(activity), waitUntil { activity.splashDidFinalize })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.feedTabContainer).visibility)
        assertFalse(screen(activity) is SplashFragment)
    }

    private fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get()
    }

    private fun state(activity: MainActivity) =
        "requests ${backend.requests}, screen ${screen(activity)?.javaClass?.simpleName}"

    private fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds: at most
     * 10 s, while OkHttp and coroutine threads answer and post back to it.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    companion object {
        private var port = 0
    }
}
