package unnamed

/**
 * A generic view model that provides a registry.
 */
public open class RegistryViewModel : ViewModel2(null) {
    @JvmField
    public val registry: Registry = Registry()
}
