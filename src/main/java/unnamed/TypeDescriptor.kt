package unnamed

/**
 * Object types description helper
 */
sealed class TypeDescriptor {

    /**
     * Text form comes from TypeDescriptorFormatter, so output format changes belong there.
     */
    override fun toString(): String = TypeDescriptorFormatter.format(this)

    class Primitive(val sort: PrimitiveSort) : TypeDescriptor()

    /**
     * [internalName] is an internal object's path in the JVM.
     */
    class ObjectType(val internalName: String) : TypeDescriptor()

    /**
     * [elementType] is a type of the elements of the array.
     */
    class ArrayType(val elementType: TypeDescriptor) : TypeDescriptor()

    /**
     * Shared instances. Primitive is not a data class and has no equals, so separately built
     * instances of the same sort compare unequal.
     */
    companion object {

        val booleanType = Primitive(PrimitiveSort.BOOLEAN)
        val charType = Primitive(PrimitiveSort.CHAR)
        val byteType = Primitive(PrimitiveSort.BYTE)
        val shortType = Primitive(PrimitiveSort.SHORT)
        val intType = Primitive(PrimitiveSort.INT)
        val floatType = Primitive(PrimitiveSort.FLOAT)
        val longType = Primitive(PrimitiveSort.LONG)
        val doubleType = Primitive(PrimitiveSort.DOUBLE)
    }
}
