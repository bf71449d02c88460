/*
 * Wraps a Boolean constant typed as the module's built-in Boolean type.
 */
package unnamed

class BooleanTypeFactory(value: Boolean) : ConstantValue<Boolean>(value) {
    override fun getType(module: ModuleDescriptor): RenderableType {
        return module.builtIns.booleanType
    }
}
