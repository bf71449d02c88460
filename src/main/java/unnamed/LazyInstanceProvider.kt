/*
 * Function object that wraps the given source in a new Accessor on every call.
 */
package unnamed

class LazyInstanceProvider(
    private val source: ValueSource<Any, Any, Any>
) : () -> ValueSource.Accessor<Any, Any, Any> {
    override fun invoke(): ValueSource.Accessor<Any, Any, Any> = ValueSource.Accessor(source)
}
