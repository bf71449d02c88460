/*
 * Wraps a no-argument action as an OkHttp queue task that runs once; returning -1 asks for no
 * rescheduling.
 */
package unnamed

import okhttp3.internal.concurrent.Task

class CallbackTask(
    @JvmField val action: () -> Unit,
    @JvmField val taskId: String,
    @JvmField val flexible: Boolean,
    name: String,
    renewWhenComplete: Boolean
) : Task(name, renewWhenComplete) {

    override fun runOnce(): Long {
        action()
        return -1
    }
}
