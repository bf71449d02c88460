/*
 * Wraps a ULong constant stored in a Long. Its type is the module's ULong class, or an error type
 * if that class is not found, and it prints as value.toULong().
 */
package unnamed

internal class ULongValue(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): TypeBase {
        val uLongClassDescriptor = module.findClassAcrossModules(StandardNames.ClassIds.uLong)

        return uLongClassDescriptor?.getDefaultType() ?: ErrorTypes.createErrorType("Unsigned type ULong not found")
    }

    override fun toString(): String = "$value.toULong()"
}
