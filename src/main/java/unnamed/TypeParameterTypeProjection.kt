/*
 * A star projection over a type parameter with out variance, whose type is created lazily from
 * that parameter.
 */
package unnamed

class TypeParameterTypeProjection(private val typeParameter: TypeParameterDescriptor) : TypeProjectionBase() {

    /**
     * With PUBLICATION mode, concurrent first reads may run createLazyType more than once, but
     * every reader gets the first stored result.
     */
    private val lazyType by lazy(LazyThreadSafetyMode.PUBLICATION) {
        typeParameter.createLazyType()
    }

    override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE
    override fun isStarProjection() = true
    override val type: TypeBase
        get() = lazyType

    /**
     * Returns itself unchanged, whatever refiner is passed.
     */
    override fun refineKotlinType(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection {
        return this
    }

}
