/*
 * A single Robolectric test used as a runner. It starts LocalBackend on a free port and publishes
 * its URL through system properties. It then builds MainActivity and polls the main looper until
 * the splash gives way or a dialog appears. Afterwards it walks the front view for texts and draws
 * the front window to a PNG. The application is created lazily, so the properties must be set
 * before the activity is built. The backend is stopped in a finally block, whatever happens in
 * between.
 */
package com.lorvafen.start

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.lorvafen.R
import com.lorvafen.backend.LocalBackend
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.splash.view.SplashFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the host's runner. Starts the local backend, then the app as Android
 * starts it (BaseApplication, MainActivity from the launcher), lets the splash run, and prints the
 * visible screen's texts and writes its screenshot to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val backend = LocalBackend()
        // With port 0 the backend chooses its own free port, and baseUrl then carries the chosen
        // one.
        backend.start(0)
        // Set before buildActivity, because LazyApplication creates the application only on first
        // use, and the application reads these values then.
        System.setProperty("lorvafen.backend", backend.baseUrl)
        System.setProperty("lorvafen.uploads", backend.baseUrl)
        try {
            // Android starts the manifest's providers with the process (WorkManager's start-up among them)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lorvafen.androidx-startup")
            // setup() takes the activity through create, start, resume and its first layout before
            // the loop begins.
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            // Polls for at most 15 s of wall time. The loop leaves early once a showing dialog
            // exists or the fragment container holds anything other than a SplashFragment.
            val end = System.currentTimeMillis() + 15_000
            while (System.currentTimeMillis() < end && dialog() == null &&
                activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SplashFragment) {
                // The looper clock moves 20 ms and the thread sleeps 20 ms, so OkHttp and
                // coroutine threads can answer and post back to the main thread.
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            // One more second of looper time lets the screen that replaced the splash run its
            // posted work and lay itself out.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

            // Used only for the printed class name. The texts come from front, which prefers a
            // dialog.
            val screen = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }
            // The front screen: a dialog, else the newest screen that shows
            val front = dialog()?.window?.decorView
                ?: activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }?.view ?: activity.window.decorView
            // dialog() is called again here, so a dialog dismissed since front was chosen no
            // longer gets the + dialog suffix.
            println("== screen: ${screen?.javaClass?.simpleName}${if (dialog() != null) " + dialog" else ""}")
            texts(front).forEach { println(it) }
            println("== backend calls: ${backend.requests}")
            // The screenshot covers the dialog's whole window when one shows, otherwise the
            // activity's window. It is not limited to the front fragment that the texts were taken
            // from.
            println("== screenshot: ${screenshot(dialog()?.window?.decorView ?: activity.window.decorView).absolutePath}")
        } finally {
            // The backend stops even when startup or an assertion throws, so its port is released.
            backend.stop()
        }
    }

    /**
     * getLatestDialog returns the most recently created dialog. takeIf makes a dismissed one count
     * as none.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Depth-first in child order: a hidden view drops its whole subtree, and blank texts are left
     * out. EditText and Button extend TextView, so their text is collected too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(root: View): File {
        // Both sizes are raised to at least 1, because Bitmap.createBitmap rejects a zero width or
        // height, as an unlaid-out root would give.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The lorvafen.screenshot property overrides the path. A relative path resolves against
        // the working directory.
        val file = File(System.getProperty("lorvafen.screenshot", "target/start/screen.png"))
        // Creates target/start or any other missing parent folder. A path without a parent skips
        // this step.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect. use closes the stream
        // even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
