/*
 * Splits a type's flat argument list across a class and its enclosing classes, and gathers a
 * classifier's type parameters, including those captured from outer declarations.
 * buildOuterTypeArguments walks outward through the containing classifiers, taking each inner
 * class's slice starting at the running offset.
 */
package unnamed

fun TypeBase.typeArgumentsOf(): TypeRef? {
    val classifier = constructor.declarationDescriptor
    return buildOuterTypeArguments(classifier as? ClassifierDescriptorWithTypeParameters, 0)
}

fun TypeBase.buildOuterTypeArguments(
    klass: ClassifierDescriptorWithTypeParameters?,
    index: Int
): TypeRef? {
    if (klass == null || ErrorTypes.isError(klass)) return null

    // toIndex marks where this class's arguments end. For Inner<A> inside Outer<B>, arguments [A,
    // B] give Inner the range [0,1) and Outer a start of 1.
    val toIndex = klass.declaredTypeParameters.size + index
    if (!klass.isInner) {
        if (toIndex != arguments.size) {
            // The result of this check is not used.
            DescriptorChecks.isLocalDeclaration(klass)
        }
        // A non-inner class takes all remaining arguments and ends the chain with no outer
        // reference.
        return TypeRef(klass, arguments.subList(index, arguments.size), null)
    }

    val typeAndArguments = arguments.subList(index, toIndex)
    return TypeRef(
        klass,
        typeAndArguments,
        buildOuterTypeArguments(klass.containingDeclaration as? ClassifierDescriptorWithTypeParameters, toIndex)
    )
}

fun newTypeParameterRef(
    typeParameter: TypeParameterDescriptor,
    klass: DeclarationDescriptor,
    index: Int
): TypeParameterRef = TypeParameterRef(typeParameter, klass, index)

fun ClassifierDescriptorWithTypeParameters.allTypeParameters(): List<TypeParameterDescriptor> {
    val ownTypeParameters = declaredTypeParameters
    // A non-inner class not declared inside a callable has only its own parameters.
    if (!isInner && containingDeclaration !is CallableDescriptor) {
        return ownTypeParameters
    }

    // Collects type parameters of the enclosing callables up to the first parent that isn't
    // callable, skipping constructors.
    val typeParameters = DescriptorHierarchy.parentsOf(this)
        .takeWhile { it is CallableDescriptor }
        .filter { it !is ConstructorDescriptor }
        .flatMap { (it as CallableDescriptor).typeParameters.asSequence() }
        .toList()

    val outerTypeParameters = DescriptorHierarchy.parentsOf(this).firstOrNull { it is ClassDescriptor }?.let { it as ClassDescriptor }
        ?.typeConstructor
        ?.parameters ?: emptyList()

    if (typeParameters.isEmpty() && outerTypeParameters.isEmpty()) {
        return declaredTypeParameters
    }

    val allTypeParameters = (typeParameters + outerTypeParameters).map {
        // Every captured parameter gets the same index, which is the count of the class's own
        // parameters.
        newTypeParameterRef(it, this, ownTypeParameters.size)
    }

    return ownTypeParameters + allTypeParameters
}
