package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * Represents a reference to a type.
 * @param outerType the enclosing type, if any
 */
class TypeRef(
    val classifierDescriptor: ClassifierDescriptorWithTypeParameters,
    val arguments: List<TypeProjection>,
    val outerType: TypeRef?
)
