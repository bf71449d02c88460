package unnamed

import kotlin.coroutines.CoroutineContext

object DefaultCoroutineScope : CoroutineContextHolder
{
    // DefaultContext is read on every access, not captured when the object is created.
    override val coroutineContext: CoroutineContext
        get() = DefaultContext
}
