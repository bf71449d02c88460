package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * A [StateFlow] that exposes its current value.
 */
public interface ReadOnlyState<T> : StateFlow<T> {
    /**
     * Redeclared from StateFlow; this interface exposes no setter for it.
     */
    override val value: T
}
