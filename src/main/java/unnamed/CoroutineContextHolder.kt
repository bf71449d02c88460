package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context that broadcast receivers run their coroutines in: the main thread. */
object CoroutineContextHolder {
    fun dispatcher(): CoroutineContext = Dispatchers.Main
}
