/*
 * Wraps another TypeBase and forwards constructor, arguments, nullability, annotations and member
 * scope to the delegate that a subclass supplies. The unwrapped property walks through nested
 * wrappers of this kind until it reaches a non-wrapper, then casts that to UnwrappedType.
 */
package unnamed

internal abstract class LazyDescriptor internal constructor(): TypeBase() {
    override val constructor: TypeConstructor
        get() {
            return this.delegate.constructor
        }
    override val arguments: List<TypeProjection>
        get() {
            return this.delegate.arguments
        }
    override val isMarkedNullable: Boolean
        get() {
            return this.delegate.isMarkedNullable
        }
    final override val unwrapped: UnwrappedType
        get() {
            // Follow nested lazy wrappers down to the underlying type
            var current: TypeBase = this.delegate

            while (current is LazyDescriptor) {
                current = current.delegate
            }

            // The cast throws ClassCastException if the innermost delegate is not an
            // UnwrappedType.
            return current as UnwrappedType
        }
    abstract val delegate: TypeBase
    open val isComputed: Boolean
        get() {
            return true
        }

    override fun getAnnotations(): AnnotationSet {
        return delegate.getAnnotations()
    }

    override val memberScope: MemberScope
        get() {
            return this.delegate.memberScope
        }

    override fun toString(): String {
        // When a subclass reports isComputed as false, a placeholder is printed and the delegate
        // is not read.
        return if (this.isComputed)
            this.delegate.toString()
        else
            "<Not computed yet>"
    }
}
