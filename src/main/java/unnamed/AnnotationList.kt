package unnamed

/**
 * Implementation of [Annotations] which simply wraps a static list of annotations.
 */
class AnnotationList(val annotations: List<AnnotationDescriptor>) : Annotations
{
    override fun isEmpty(): Boolean = annotations.isEmpty()

    // Iteration walks the wrapped list directly, keeping its order.
    override fun iterator() = annotations.iterator()

    override fun toString() = annotations.toString()
}
