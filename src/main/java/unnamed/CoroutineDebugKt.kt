/*
 * Builds a stack frame with class "_COROUTINE.<name>" and method "_", borrowing the file and line
 * of the throwable's top frame.
 */
package unnamed

internal const val COROUTINE_SUFFIX = "_COROUTINE"
internal fun Throwable.createCoroutineFrame(name: String) = createStackTraceElement(name)

private fun Throwable.createStackTraceElement(name: String): StackTraceElement {
    val location = stackTrace[0]
    return StackTraceElement(
        "$COROUTINE_SUFFIX.$name", "_",
        location.fileName, location.lineNumber
    )
}
