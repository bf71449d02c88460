package unnamed

import java.lang.annotation.Annotation

abstract class AnnotationArgument(override val name: Name?) : JavaAnnotationArgument {
    companion object {
        /** Wraps a reflected annotation argument value in the argument type that matches its kind. */
        fun create(value: Any, name: Name?): AnnotationArgument = when {
            // Checks run in this order; a value that is not an enum, annotation, array or class
            // becomes a literal argument.
            value.javaClass.isEnumClass() -> EnumAnnotationArgument(name, value as Enum<*>)
            value is Annotation -> NestedAnnotationArgument(name, value)
            value is Array<*> -> ArrayAnnotationArgument(name, value)
            value is Class<*> -> ClassObjectAnnotationArgument(name, value)
            else -> LiteralAnnotationArgument(name, value)
        }
    }
}
