/*
 * Holds three shared Sentinel markers, named NULL, UNINITIALIZED and DONE, exposed as static
 * fields.
 */
package unnamed

/**
 * Shared sentinel marker values.
 */
internal object SentinelValues {
    @JvmField
    val NULL_MARKER = Sentinel("NULL")
    @JvmField
    val UNINITIALIZED_MARKER =
        Sentinel("UNINITIALIZED")
    @JvmField
    val DONE_MARKER = Sentinel("DONE")
}
