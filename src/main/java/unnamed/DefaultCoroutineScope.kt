package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object DefaultCoroutineScope : CoroutineScope
{
    // The dispatcher is read on every access, not captured when the object is created.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
}
