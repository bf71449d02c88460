package unnamed

class CallbackTask(
    @JvmField val action: () -> Unit,
    @JvmField val taskId: String,
    @JvmField val flexible: Boolean,
    name: String,
    renewWhenComplete: Boolean
) : BaseTask(name, renewWhenComplete) {

    /**
     * Every call to getPeriod runs action once, then returns -1.
     */
    override fun getPeriod(): Long {
        action()
        return -1
    }
}
