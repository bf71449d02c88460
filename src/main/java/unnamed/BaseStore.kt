/*
 * Gives every subclass one StoreState and one StoreOptions, created once and returned on each
 * call.
 */
package unnamed

abstract class BaseStore : Store<StoreState, ApiRepository<*>, StoreOptions>(null) {

    private val stateInstance = StoreState()
    private val optionsInstance = StoreOptions()

    override fun options(): StoreOptions = optionsInstance

    override fun state(): StoreState = stateInstance
}
