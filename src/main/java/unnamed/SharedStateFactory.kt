package unnamed

/**
 * Creates a [ComponentRegistry.Builder] for the given [store].
 */
class SharedStateFactory(
  private val store: ComponentRegistry<Any?, Any?, Any?>
) : () -> ComponentRegistry.Builder<Any?, Any?, Any?> {
  /**
   * Each call returns a new builder over the same shared store.
   */
  override fun invoke(): ComponentRegistry.Builder<Any?, Any?, Any?> =
    ComponentRegistry.Builder(store)
}
