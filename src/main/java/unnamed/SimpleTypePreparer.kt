/*
 * Rewrites unwrapped types whose constructors are intersection kinds and returns other simple
 * types unchanged. prepareType accepts only TypeBase, sends simple renderable types and both
 * bounds of flexible types through approximateType, then calls TypeEnhancements.inheritEnhancement
 * with prepareType itself as the transform. approximateType chooses its rewrite from the
 * constructor's class and may store a new constructor on an IntersectionConstructor, so it changes
 * shared state.
 */
package unnamed

abstract class SimpleTypePreparer : TypePreparerBase() {
    /**
     * A ready instance that uses the base behaviour with no overrides.
     */
    object DefaultTypePreparer : SimpleTypePreparer()

    override fun prepareType(type: TypeMarker): UnwrappedType {
        if (type !is TypeBase) {
            // Same message Kotlin's require produces, for any type that is not a TypeBase.
            throw IllegalArgumentException("Failed requirement.")
        }
        val unwrappedType = type.getUnwrapped()
        val processedType = when (unwrappedType) {
            is RenderableType -> approximateType(unwrappedType)
            is FlexibleType -> {
                val lowerBound = approximateType(unwrappedType.getLowerBound())
                val upperBound = approximateType(unwrappedType.getUpperBound())
                when {
                    // Reference equality: when approximation returned both bound objects
                    // unchanged, the original flexible type is kept instead of a new one.
                    lowerBound === unwrappedType.getLowerBound() && upperBound === unwrappedType.getUpperBound() -> unwrappedType
                    else -> TypeFactory.flexibleType(lowerBound, upperBound)
                }
            }

            else -> throw UnsupportedTypeException()
        }
        return TypeEnhancements.inheritEnhancement(processedType, unwrappedType, ::prepareType)
    }

    fun approximateType(type: RenderableType): RenderableType {
        val declarationDescriptor = type.getConstructor()
        when (declarationDescriptor) {
            is IntersectionConstructor -> {
                // Only an IN_VARIANCE projection is kept; any other kind makes inProjectionType
                // null.
                val asInProjection = declarationDescriptor.getProjection()
                    .let { if (it.getProjectionKind() == Variance.IN_VARIANCE) it else null }
                val inProjectionType = asInProjection?.getType()?.getUnwrapped()

                // The IntersectionInfo is built once and stored on the constructor, so later calls
                // reuse it instead of creating another.
                if (declarationDescriptor.getNewConstructor() == null) {
                    declarationDescriptor.setNewConstructor(
                        IntersectionInfo(
                            originalProjection = declarationDescriptor.getProjection(),
                            conjunction = declarationDescriptor.getSupertypes().map { it.getUnwrapped() }
                        )
                    )
                }

                return IntersectionApproximation(
                    ApproximationMode.FOR_SUBTYPING,
                    declarationDescriptor.getNewConstructor()!!,
                    inProjectionType,
                    type.getAnnotations(),
                    type.isMarkedNullable()
                )
            }
            is SupertypesConstructor -> {
                // Nullability moves into each supertype: with type marked nullable and supertypes
                // A and B, the set becomes A? and B?, while the new simple type passes false.
                val newSupertypeSet = IntersectionTypeSet(
                    declarationDescriptor.getSupertypes().map {
                        TypeUtils.makeNullableAsSpecified(it, type.isMarkedNullable())
                    }
                )
                return TypeFactory.simpleType(
                    type.getAnnotations(),
                    newSupertypeSet,
                    emptyList(),
                    false,
                    type.getMemberScope()
                )
            }
            is IntersectionTypeSet -> {
                if (type.isMarkedNullable()) {
                    // becomes true as soon as there is at least one supertype
                    var supertypesStripped = false
                    val strippedSuperTypes = declarationDescriptor.getSupertypes().map {
                        supertypesStripped = true
                        it.makeNullable()
                    }
                    var newIntersectionType: IntersectionTypeSet? = null

                    if (supertypesStripped) {
                        val updatedAlternative = declarationDescriptor.getAlternativeType()?.makeNullable()
                        newIntersectionType = IntersectionTypeSet(strippedSuperTypes).setAlternative(updatedAlternative)
                    }

                    // With no supertypes the flag stays false and the existing set builds the
                    // type; otherwise the new set with nullable supertypes and alternative does.
                    return (newIntersectionType ?: declarationDescriptor).createType()
                }
            }
            else -> {
            }
        }
        // Reached by a non-nullable IntersectionTypeSet and by every other constructor kind.
        return type
    }
}
