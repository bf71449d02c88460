/*
 * Builds a substitution mapping each type parameter of one class, by position, to the matching
 * type parameter of the other.
 */
@file:JvmName("TypeMappings")

package unnamed

fun buildSubstitution(from: ClassDescriptor, to: ClassDescriptor): ConstructorSubstitution {
    assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size)

    return ConstructorSubstitution.fromMap(
        from.declaredTypeParameters.map(TypeParameterDescriptor::typeConstructor)
            .zip(to.declaredTypeParameters.map { it.defaultType.asTypeProjection() })
            .toMap()
    )
}
