/*
 * Defines ownership sentinel markers and a factory for MutexImpl that can start out locked.
 */
package unnamed

private val noOwner = Sentinel("NO_OWNER")

private val alreadyLockedByOwner = Sentinel("ALREADY_LOCKED_BY_OWNER")

public fun createLock(locked: Boolean = false): Mutex = MutexImpl(locked)

internal fun getNoOwnerMarker(): Sentinel = noOwner
