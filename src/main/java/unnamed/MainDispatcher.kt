package unnamed

/**
 * Base class of the main dispatcher. Its [toString] reports whether this instance is
 * `Dispatchers.Main` or its immediate variant.
 */
abstract class MainDispatcher : CoroutineDispatcher() {

    /**
     * Variant of this dispatcher that may run work immediately.
     */
    public abstract val immediate: MainDispatcher

    // Returns the well-known name of this dispatcher, or null if it is neither Main nor Main.immediate
    fun toStringInternal(): String? {
        val main = Dispatchers.Main
        if (this === main) return "Dispatchers.Main"
        // Main.immediate may throw UnsupportedOperationException; it is treated as no immediate
        // variant so toString still works.
        val immediate = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) return "Dispatchers.Main.immediate"
        return null
    }

    /**
     * The parallelism argument is validated but not applied; the same dispatcher is returned.
     */
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        Preconditions.checkParallelism(parallelism)
        return this
    }

    /**
     * Falls back to class name and hex address when neither Main variant matches.
     */
    override fun toString(): String = toStringInternal() ?: "$classSimpleName@$hexAddress"
}
