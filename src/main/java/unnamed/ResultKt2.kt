/*
 * Wraps exceptions as failure outcomes and rethrows them when such a value is checked.
 */
package unnamed

fun createFailure(exception: Throwable): Any =
    Outcome.ResultFailure(exception)

fun Any?.throwOnFailure() {
    if (this is Outcome.ResultFailure) {
        throw exception
    }
}
