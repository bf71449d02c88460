/*
 * Implements ModuleClassResolver by forwarding each lookup to a JavaDescriptorResolver that is
 * assigned later. resolver must be set before resolveClass is called, or the lateinit access
 * throws.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver

class ResolverHolder : ModuleClassResolver {

    internal lateinit var resolver: JavaDescriptorResolver

    override fun resolveClass(javaClass: JavaClass): ClassDescriptor? = resolver.resolveClass(javaClass)
}
