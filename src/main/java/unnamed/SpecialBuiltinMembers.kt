/*
 * Finds which callable descriptors override members that have special generic JVM signatures. Both
 * lookups first reject any name outside specialShortNames. They then walk the overridden
 * descriptors with findFirstOverridden, using a filter that checks the computed JVM signature
 * against specialSignatures. getSpecialOverride returns the matching descriptor, and
 * getSpecialSignatureInfo maps that descriptor's signature to its info.
 */
package unnamed

object SpecialBuiltinMembers : SpecialGenericSignatures() {

    @JvmStatic
    fun getSpecialOverride(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
        if (!isSpecialName(functionDescriptor.name)) return null

        val firstOverridden =
            DescriptorSearchUtils.findFirstOverridden(functionDescriptor, predicate = SpecialFunctionFilter)

        // The nullable cast lets a name that passes the name check but has no matching override
        // still yield null.
        return firstOverridden as FunctionDescriptor?
    }

    object SpecialFunctionFilter : ResultHandler<CallableMemberDescriptor, Boolean> {
        override fun invoke(it: CallableMemberDescriptor): Boolean = SpecialBuiltinMembers.hasSpecialSignature(it)
    }

    /**
     * Unlike SpecialFunctionFilter, this filter also requires a FunctionDescriptor, so only
     * functions count when looking up signature info.
     */
    object SpecialOverrideFilter : ResultHandler<CallableMemberDescriptor, Boolean> {
        override fun invoke(it: CallableMemberDescriptor): Boolean =
            it is FunctionDescriptor && SpecialBuiltinMembers.hasSpecialSignature(it)
    }

    @JvmStatic
    fun getSpecialSignatureInfo(descriptor: CallableMemberDescriptor): SpecialGenericSignatures.SpecialSignatureInfo? {
        if (descriptor.name !in specialShortNames()) return null

        val override = DescriptorSearchUtils.findFirstOverridden(descriptor, predicate = SpecialOverrideFilter)

        val signature = override?.let { JvmSignatureUtils.computeJvmSignature(it) } ?: return null

        return specialSignatureInfo(signature)
    }

    private fun hasSpecialSignature(descriptor: CallableMemberDescriptor): Boolean {
        return JvmSignatureUtils.computeJvmSignature(descriptor) in specialSignatures()
    }

    fun isSpecialName(name: Name): Boolean = name in specialShortNames()
}
