package com.lorvafen

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import com.lorvafen.backend.LocalBackend
import com.lorvafen.shared.view.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app started as Android starts it (MainActivity from the launcher, BaseApplication) against
 * the local backend. The application is created lazily, when a test first asks for it, so it
 * reads lorvafen.backend as set here.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
abstract class AppTest {

    protected val backend = LocalBackend()
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startBackend() {
        // The same port for every test: app objects that keep a client of an earlier test still reach it.
        backend.start(port)
        port = backend.port
        System.setProperty("lorvafen.backend", backend.baseUrl)
        System.setProperty("lorvafen.uploads", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        // Every activity a test started ends, so none stays registered with the app's singletons
        controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.stop()
        System.clearProperty("lorvafen.backend")
        System.clearProperty("lorvafen.uploads")
    }

    /** Starts MainActivity as the launcher does, or with the intent given (a link, a notification's tap). */
    protected fun start(intent: Intent? = null): MainActivity {
        // Android starts the manifest's providers with the process (WorkManager's start-up among them)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorvafen.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controllers.add(controller)
        return controller.get()
    }

    protected fun state(activity: MainActivity) =
        "requests ${backend.requests}, screen ${screen(activity)?.javaClass?.simpleName}, front ${front(activity)?.javaClass?.simpleName}"

    protected fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** The screen in front: the newest fragment that shows. */
    protected fun front(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /** The view of the id on the screen in front (other screens may hold views of the same id). */
    protected fun <T : View> view(activity: MainActivity, id: Int): T = front(activity)!!.requireView().findViewById(id)

    /** Whether a frame drawn after the view, or after one of its parents, shows something over it. */
    protected fun covered(view: View): Boolean {
        val parent = view.parent as? ViewGroup ?: return false
        return (parent.indexOfChild(view) + 1 until parent.childCount).map(parent::getChildAt)
            .any { it.isShown && it is ViewGroup && it.childCount > 0 } || covered(parent)
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds: at most
     * 10 s, while OkHttp and coroutine threads answer and post back to it.
     */
    protected fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // A screen still on its way may not hold the views the condition reads yet
            if (try { condition() } catch (e: NullPointerException) { false }) return true
            Thread.sleep(20)
        }
        return false
    }

    companion object {
        private var port = 0
    }
}
