package unnamed

/**
 * One shared instance, so a returned value can be matched against it.
 */
private val CONDITION_FALSE: Any = Sentinel("CONDITION_FALSE")

fun conditionFalse(): Any = CONDITION_FALSE

/** Unwraps a [NodeWrapper] to its node, otherwise treats the value itself as a node. */
fun Any?.asLockFreeNode(): LockFreeLinkedListNode =
    (this as? NodeWrapper)?.node ?: this as LockFreeLinkedListNode
