/*
 * An annotation set that finds exactly one marker annotation by name and reports itself non-empty,
 * yet iterates as empty.
 */
package unnamed

class SingleFqNameAnnotations(private val targetFqName: AnnotationClassRef) : AnnotationSet {
  override fun findAnnotation(fqName: AnnotationClassRef): MarkerAnnotation? = if (fqName == targetFqName) MarkerAnnotation else null

  override fun isEmpty(): Boolean = false

  override fun iterator() = emptyList<Annotation2>().iterator()
}
