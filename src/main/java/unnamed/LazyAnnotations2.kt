/*
 * Presents a Java annotation owner's annotations as an AnnotationSet. Each raw annotation is
 * mapped through a memoized function from the storage manager, so repeated lookups reuse the
 * mapped result. Both lookup and iteration combine the directly declared annotations with one
 * extra annotation that AnnotationMapper derives from the owner.
 */
package unnamed

class LazyAnnotations2(
    val context: ResolverContext,
    private val annotationOwner: AnnotationOwner,
    val fromSourceOrigin: Boolean = false
) : AnnotationSet {
    private val annotationCache = context.getComponents().getStorageManager().createMemoizedFunction { annotation: JavaAnnotation ->
        AnnotationMapper.mapAnnotation(annotation, context, fromSourceOrigin)
    }

    override fun findAnnotation(fqName: AnnotationClassRef): Annotation2? {
        val annotation = annotationOwner.findAnnotation(fqName)?.let(annotationCache::invoke)
        if (annotation != null) return annotation

        // Falls back to a mapped lookup when no direct annotation matched or its mapping returned
        // null.
        return AnnotationMapper.findMappedAnnotation(fqName, annotationOwner, context)
    }

    override fun isEmpty(): Boolean {
        // Declared annotations alone don't decide this: an owner with no declared annotations but
        // an implicit one is still non-empty.
        return annotationOwner.getAnnotations().isEmpty() && !annotationOwner.hasImplicitAnnotation()
    }

    override fun iterator(): Iterator<Annotation2> {
        // The appended lookup may be null, and filterNotNull drops it along with any raw
        // annotation that maps to null.
        return (
            annotationOwner.getAnnotations().asSequence().map(annotationCache) +
                AnnotationMapper.findMappedAnnotation(BuiltinNames.FqNames.implicitAnnotation, annotationOwner, context)
            )
            .filterNotNull()
            .iterator()
    }
}
