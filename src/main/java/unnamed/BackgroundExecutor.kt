package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The one background thread that work taken off the main thread runs on, in order. */
object BackgroundExecutor {

    private val executor: Executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun getExecutor(): Executor = executor
}
