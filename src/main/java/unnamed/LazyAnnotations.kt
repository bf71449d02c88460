/*
 * Annotation set whose list comes from a lazy value built by the storage manager from compute;
 * isEmpty and iteration both read that list.
 */
package unnamed

internal open class LazyAnnotations(
    storageManager: ExceptionTracker,
    compute: () -> List<Annotation2>
) : AnnotationSet {
    val annotations: List<Annotation2> by storageManager.createLazyValue(compute)

    override fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<Annotation2> = annotations.iterator()
}
