/*
 * Wraps a reflection Type and bases equality, hashing and the class-plus-type name on it, while
 * create chooses a subclass from the Type's kind.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Wraps a Java reflection [Type]; [create] picks the subclass that matches the kind of type.
 */
abstract class TypeReference : AnnotationProvider {

    abstract val type: Type

    override fun equals(other: Any?): Boolean {
        if (other !is TypeReference) return false
        return type == other.type
    }

    override fun hashCode() = type.hashCode()

    override fun toString() = "${this::class.java.name}: ${type.toString()}"

    companion object {
        fun create(type: Type) : TypeReference {
            // Primitive classes are checked first. Class arrays and generic arrays share one
            // subclass, wildcards get another, and all other types fall through to
            // ClassTypeReference.
            if (type is Class<*> && type.isPrimitive) return PrimitiveTypeReference(type)
            return when {
                type is GenericArrayType || (type is Class<*> && type.isArray) -> GenericArrayTypeReference(type)
                type is WildcardType -> WildcardTypeReference(type)
                else -> ClassTypeReference(type)
            }
        }
    }
}
