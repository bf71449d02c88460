package unnamed

import android.os.Handler
import android.os.Looper

object MainThreadRunner {

    /**
     * Builds a new Runnable on every access.
     */
    val Runnable.safelyWrapped: Runnable
        get() {
            return Runnable { runSafely(this) }
        }

    // Runtime exceptions thrown by the action are swallowed.
    fun runSafely(runnable: Runnable) {
        try {
            runnable.run()
        } catch (e: RuntimeException) {
        }
    }

    @JvmStatic
    fun runOnUiThread(action: Runnable) {
        val wrapped = action.safelyWrapped
        // On the main thread the action runs synchronously. From other threads it is posted and
        // runs later.
        if (isMainThread()) {
            wrapped.run()
        } else {
            Handler(Looper.getMainLooper()).post(wrapped)
        }
    }

    // Called from the main thread, the action goes to the background executor; otherwise it runs inline.
    @JvmStatic
    fun runOffMainThread(action: Runnable, background: Boolean = false) {
        val wrapped = action.safelyWrapped
        if (isMainThread()) {
            BackgroundExecutor.getExecutor().execute(wrapped)
        } else {
            wrapped.run()
        }
    }

    /** Always posts: the action runs on the main thread after the current work there. */
    @JvmStatic
    fun post(action: Runnable) {
        Handler(Looper.getMainLooper()).post(action.safelyWrapped)
    }

    fun isMainThread(): Boolean {
        // If the Looper lookup throws, the caller is treated as off the main thread, so
        // runOnUiThread posts to the main looper.
        return try {
            Looper.myLooper() == Looper.getMainLooper()
        } catch (e: Throwable) {
            false
        }
    }
}
