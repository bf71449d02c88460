/*
 * A SimpleLock whose lock and unlock do nothing, so guarded code runs unsynchronized.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

object NoOpLock : SimpleLock{
    override fun lock() = Unit

    override fun unlock() = Unit
}
