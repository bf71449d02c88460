/*
 * Declares a JavaElement that also exposes a Name from Kotlin's reflection internals.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedItem : JavaElement {
    val name: Name
}
