package unnamed

/**
 * Interface for determining how to create instances of [PackageViewDescriptor]
 * implementations.
 */
interface PackageViewDescriptorFactory {

    /**
     * Creates and returns an appropriate instance of [PackageViewDescriptor].
     */
    fun createPackageViewDescriptor(
        module: ModuleDescriptor,
        fqName: AnnotationClassRef,
        storageManager: ExceptionTracker
    ): PackageViewDescriptor

    /**
     * Default factory, creating a [PackageViewDescriptorImpl].
     */
    object DefaultFactory : PackageViewDescriptorFactory {

        /**
         * Passes its arguments to PackageViewDescriptorImpl unchanged.
         */
        override fun createPackageViewDescriptor(
            module: ModuleDescriptor,
            fqName: AnnotationClassRef,
            storageManager: ExceptionTracker
        ): PackageViewDescriptor {
            return PackageViewDescriptorImpl(module, fqName, storageManager)
        }
    }

    /**
     * factoryKey is the capability under which a module can supply its own factory instead of
     * DefaultFactory.
     */
    companion object {

        /**
         * Capability key for a [PackageViewDescriptorFactory].
         */
        val factoryKey: ModuleCapability<PackageViewDescriptorFactory> =
            ModuleCapability<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")

    }
}
