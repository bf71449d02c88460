/*
 * Declares a plain accept step and a suspending handleSuspending step, both untyped.
 */
package unnamed

interface SuspendHandler {

    fun accept(pending: Any?)

    suspend fun handleSuspending(owner: Any?)
}
