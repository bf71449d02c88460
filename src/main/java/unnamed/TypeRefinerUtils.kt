/*
 * Defines a capability key for a KotlinTypeRefiner holder, and refines a batch of types in their
 * original order.
 */
package unnamed

val TypeRefinerKey = CapabilityKey<ValueHolder<KotlinTypeRefiner>>("KotlinTypeRefiner")

fun TypeRefiner.refineTypes(types: Iterable<TypeBase>): List<TypeBase> =
  types.map { refineType(it) }
