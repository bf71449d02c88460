package unnamed

/**
 * Both calls do nothing, so this gives no mutual exclusion.
 */
object NoOpLock : Lock{
    override fun lock() = Unit

    override fun unlock() = Unit
}
