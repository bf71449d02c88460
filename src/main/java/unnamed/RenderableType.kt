/*
 * Abstract unwrapped type whose annotation and nullability copies are narrowed to RenderableType,
 * with a one-line text form built from annotations, constructor, arguments and nullability.
 */
package unnamed

abstract class RenderableType : UnwrappedType(), SimpleTypeMarker, ArgumentListMarker {
    abstract override fun replaceAnnotations(newAnnotations: Annotations?): RenderableType?
    abstract override fun withNullability(nullability: Boolean): RenderableType?

    /**
     * Returns a single-line, human readable String representation of this type.
     */
    override fun toString(): String {
        return buildString {
            for (annotation in annotations) {
                // Each annotation is bracketed and followed by a space, as in "[…] List<String>?".
                append("[", TypeRenderer.TEXT.renderAnnotation(annotation), "] ")
            }

            append(constructor)
            // joinTo would still print "<>" for an empty list, so the check keeps argument-less
            // types bare.
            if (arguments.isNotEmpty()) {
                arguments.joinTo(this, ", ", "<", ">")
            }

            if (isMarkedNullable) {
                append("?")
            }
        }
    }
}
