package unnamed

/**
 * Represents a reference to a type.
 * @param outerType the enclosing type, if any
 */
class TypeRef(
    val classifierDescriptor: Classifier,
    val arguments: List<TypeArgument>,
    val outerType: TypeRef?
)
