package unnamed

object ClickTimer {

    /** True once at least [millis] have passed since [since] (a System.currentTimeMillis value). */
    fun hasElapsed(since: Long, millis: Long): Boolean = System.currentTimeMillis() - since >= millis
}
