package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Decides whether a detected ad blocker is still worth reporting: it is reported once per
 * process, so every later detection is ignored.
 */
object AdBlockDetector {
    private val reported = AtomicBoolean(false)

    /** False the first time it is asked (that detection gets reported), true from then on. */
    fun isIgnored(): Boolean = !reported.compareAndSet(false, true)
}
