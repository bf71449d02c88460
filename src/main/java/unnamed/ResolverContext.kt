/*
 * Bundles the Java components, a type parameter resolver and lazily computed default type
 * qualifiers. Module and exception tracker lookups are forwarded to the components.
 */
package unnamed

class ResolverContext(
    private val components: JavaComponents,
    typeParameterResolver: JavaTypeParameterResolver,
    delegateForDefaultTypeQualifiers: Lazy<JavaTypeQualifiers?>
) {
    val lazyDefaultTypeQualifiers: Lazy<JavaTypeQualifiers?> = delegateForDefaultTypeQualifiers
    val typeQualifierResolver: TypeQualifierResolver
    val typeParameterResolver: JavaTypeParameterResolver

    init {
        this.typeParameterResolver = typeParameterResolver
        // Runs after typeParameterResolver is assigned, and passes this context on before its
        // construction ends.
        typeQualifierResolver = TypeQualifierResolver(this, typeParameterResolver)
    }

    fun getModule(): ModuleDescriptor = this.components.getModule()

    fun getComponents() = components

    fun getExceptionTracker(): ExceptionTracker = this.components.getExceptionTracker()

    fun getDefaultTypeQualifiers(): JavaTypeQualifiers? = lazyDefaultTypeQualifiers.value
}
