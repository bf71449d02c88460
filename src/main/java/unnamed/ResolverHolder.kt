package unnamed

class ResolverHolder : ClassResolver {

    /**
     * Must be assigned before resolve is called, or access throws.
     */
    internal lateinit var resolver: DescriptorResolver

    override fun resolve(javaClass: JavaClass): ClassDescriptor? = resolver.resolveClass(javaClass)
}
