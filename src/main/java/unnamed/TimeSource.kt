package unnamed

/**
 * Server clock: the last server time received and the local time it arrived at; now() is the
 * server time moved on by the local time passed since (the local time while none was received).
 */
object TimeSource {

    private var serverTime = 0L
    private var localTime = 0L

    fun setServerTime(time: Long) {
        serverTime = time
    }

    fun setLocalTime(time: Long) {
        localTime = time
    }

    fun now(): Long {
        val current = System.currentTimeMillis()
        return if (serverTime == 0L) current else serverTime + (current - localTime)
    }
}
