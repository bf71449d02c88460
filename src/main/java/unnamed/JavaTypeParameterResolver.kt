/*
 * Looks up a TypeParameterDescriptor for a BoundedTypeParameter; the nested
 * NullJavaTypeParameterResolver object answers null for every input.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

interface JavaTypeParameterResolver {
    fun findJavaTypeParameter(javaTypeParameter: BoundedTypeParameter): TypeParameterDescriptor?

    object NullJavaTypeParameterResolver : JavaTypeParameterResolver {
        override fun findJavaTypeParameter(javaTypeParameter: BoundedTypeParameter): TypeParameterDescriptor? = null
    }
}
