/*
 * Settings with fixed values: two connections at most and at least, medium priority and mode 0.
 * One instance is created lazily under the class lock, and release tears it down.
 */
package unnamed

open class SharedSettings  protected constructor() : BaseSettings() {

    override fun getMaxConnections(): Int {
        return 2
    }

    override fun getMinConnections(): Int {
        return 2
    }

    override fun getPriority(): Priority? {
        return Priority.MEDIUM
    }

    override fun getDefaultMode(): Int {
        return 0
    }

    companion object {
        private var instance: SharedSettings? = null

        fun getSharedInstance(): SharedSettings? {
            synchronized(SharedSettings::class.java) {
                if (instance == null) instance = SharedSettings()
                return instance
            }
        }

        fun release() {
            synchronized(SharedSettings::class.java) {
                // onDestroy runs before the field is cleared, so the old instance is shut down and
                // the next getSharedInstance builds a fresh one.
                instance?.onDestroy()
                instance = null
            }
        }
    }
}
