package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

interface FunctionDescribable {

    fun isApplicable(functionDescriptor: FunctionDescriptor): Boolean

    /**
     * Returns the [description] if the function is not applicable, else null.
     */
    fun describeFor(functionDescriptor: FunctionDescriptor): String? {
        // Null means the function is applicable, so there is nothing to describe.
        return if (!isApplicable(functionDescriptor))
            description
        else
            null
    }

    val description: String
}
