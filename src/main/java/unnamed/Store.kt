package unnamed

/**
 * Base of the model stores. A store joins a local holder (preferences, config) in store with the
 * API repository in api, and keeps one state and one options object.
 */
abstract class Store<S, A, O>(private val initialState: S?) {

    abstract val store: Any

    abstract val api: A

    open fun state(): S? = initialState

    abstract fun options(): O
}

/** A store's state; the stores keep theirs in their own fields. */
open class StoreState

/** A store's options; none are set yet. */
open class StoreOptions
