/*
 * Wraps a MediationInfo.Builder and passes each setting straight to it. Instances come only from
 * fromBuilder, because the constructor is private.
 */
package unnamed

class MediationProviderBuilder private constructor(private val builder: MediationInfo.Builder) {
    /**
     * The setters return Unit, so calls cannot be chained; set each value in its own statement,
     * then call build.
     */
    fun setAdUnitId(adUnitId: String) {
        builder.setAdUnitId(adUnitId)
    }

    fun setAppId(appId: String) {
        builder.setAppId(appId)
    }

    fun setMediationProvider(mediationProvider: MediationProvider) {
        builder.setMediationProvider(mediationProvider)
    }

    fun getMediationProvider(): MediationProvider = builder.getMediationProvider()

    fun setNetwork(network: String) {
        builder.setNetwork(network)
    }

    fun setPlacement(placement: Placement) {
        builder.setPlacement(placement)
    }

    fun setPriority(priority: Int) {
        builder.setPriority(priority)
    }

    fun setRequestId(requestId: String) {
        builder.setRequestId(requestId)
    }

    fun setTestMode(testMode: Boolean) {
        builder.setTestMode(testMode)
    }

    /**
     * Builds from the wrapped builder, so values set directly on that shared builder are also
     * included.
     */
    fun build(): MediationInfo = builder.build()

    companion object {
        fun fromBuilder(builder: MediationInfo.Builder): MediationProviderBuilder = MediationProviderBuilder(builder)
    }
}
