/*
 * Sealed base for types that fixes equality and hashing. Two types are equal when their
 * nullability matches and TypeEquality finds their unwrapped forms equal. The hash mixes
 * constructor, arguments and nullability unless TypeChecks asks for identity hashing, and it is
 * cached after the first call.
 */
package unnamed

sealed class TypeBase : Annotated, TypeMarker {
    abstract val arguments: List<TypeArgument>

    /**
     * Whether the type is marked nullable.
     */
    abstract val isMarkedNullable: Boolean

    /**
     * The scope corresponding to this type.
     */
    abstract fun getMemberScope(): MemberScope

    abstract fun unwrap(): UnwrappedType

    /**
     * Specific type constructor.
     */
    abstract val constructor: TypeConstructor

    abstract fun refine(refiner: TypeRefiner): TypeBase

    /**
     * A value of 0 means "not yet computed".
     */
    private var cachedHashCode = 0

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeBase) return false
        return isMarkedNullable == other.isMarkedNullable &&
                TypeEquality.equalTypes(unwrap(), other.unwrap())
    }

    final override fun hashCode(): Int {
        // A type whose real hash is 0 is recomputed on every call, because 0 also marks an empty
        // cache.
        if (cachedHashCode != 0) return cachedHashCode
        cachedHashCode = computeHashCode()
        return cachedHashCode
    }

    fun computeHashCode(): Int =
        if (TypeChecks.hasIdentityHash(this))
            /**
             * An identity hash keeps such types apart in hash sets even though equals may still
             * match them.
             */
            super.hashCode()
        else
            (constructor.hashCode() * 31 + arguments.hashCode()) * 31 + (if (isMarkedNullable) 1 else 0)
}
