/*
 * Holds a recoverStackTrace hook that returns its argument unchanged, along with class-name
 * strings resolved when the object initialises.
 */
package unnamed

internal object StackTraceRecovery {

    @JvmStatic
    public fun <E : Throwable> recoverStackTrace(exception: E): E {
        return exception
    }

    private val baseContinuationClassName: String =
        runCatching {
            jy::class.java.canonicalName
        }.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

    private val stackTraceRecoveryClassName: String =
        runCatching {
            StackTraceRecovery::class.java.canonicalName
        }.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")

    private val artificialFrame = ArtificialStackFrame().create()
}
