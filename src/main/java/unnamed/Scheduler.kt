package unnamed

import android.os.Handler
import android.os.Looper

/** Runs actions on the main thread after a delay. */
object Scheduler {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Returns the posted Runnable, so that a caller can remove it again. */
    fun postDelayed(action: () -> Unit, delayMillis: Long): Runnable {
        val runnable = Runnable { action() }
        handler.postDelayed(runnable, delayMillis)
        return runnable
    }

    fun runDelayed(action: () -> Unit, delayMillis: Long): Runnable = postDelayed(action, delayMillis)
}
