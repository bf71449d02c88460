/*
 * A Java classifier that also exposes its declared upper bounds as classifier types.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType

interface BoundedTypeParameter : JavaClassifier {
    val upperBounds: Collection<JavaClassifierType>
}
