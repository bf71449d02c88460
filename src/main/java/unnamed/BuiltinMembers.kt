/*
 * Maps Kotlin built-in member names to their JVM member names, and inverts that map so a JVM name
 * leads back to the built-in short names. The inverse and both name sets are derived from
 * builtinToJvm once, when the object initializes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object BuiltinMembers {
    val builtinToJvm: Map<FqName, Name> = mapOf(
        StandardNames.FqNames._enum.child("name") to Name.identifier("name"),
        StandardNames.FqNames._enum.child("ordinal") to Name.identifier("ordinal"),
        StandardNames.FqNames.collection.child("size") to Name.identifier("size"),
        StandardNames.FqNames.map.child("size") to Name.identifier("size"),
        StandardNames.FqNames.charSequence.child("length") to Name.identifier("length"),
        StandardNames.FqNames.map.child("keys") to Name.identifier("keySet"),
        StandardNames.FqNames.map.child("values") to Name.identifier("values"),
        StandardNames.FqNames.map.child("entries") to Name.identifier("entrySet")
    )

    /**
     * Groups by JVM name and removes duplicates: "size" comes from both collection and map, yet
     * maps to the single entry [size].
     */
    private val jvmToBuiltins: Map<Name, List<Name>> =
        builtinToJvm.entries
            .map { (builtin, jvm) -> jvm to builtin.shortName() }
            .groupBy(Pair<Name, Name>::first) { (_, builtin) -> builtin }
            .mapValues { it.value.distinct() }

    val builtinNames: Set<FqName> = builtinToJvm.keys

    val nameSet: Set<Name> = builtinNames.map(FqName::shortName).toSet()

    /**
     * Unmapped names give an empty list; for example "keySet" gives [keys], while "keys" itself
     * gives nothing.
     */
    fun getAlternativeNames(name1: Name): List<Name> {
        return jvmToBuiltins[name1] ?: listOf()
    }
}
