/*
 * Adds string overloads of child that build an identifier Name; the unsafe variant converts its
 * result to FqName.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name

public fun FqName.child(name: String): FqName = this.child(Name.identifier(name))
public fun FqNameUnsafe.child(name: String): FqName = this.child(Name.identifier(name)).toSafe()
