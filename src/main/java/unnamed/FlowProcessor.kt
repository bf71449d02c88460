/*
 * Declares a check for whether a builder is accepted and a way to get its continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

internal abstract class FlowProcessor<Builder> {
    abstract fun accepts(flow: Builder): Boolean

    abstract fun continuationsFor(flow: Builder): Array<Continuation<Unit>>
}
