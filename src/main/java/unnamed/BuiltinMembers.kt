package unnamed

object BuiltinMembers {
    /**
     * Maps built-in members to JVM names. Only keys and entries get different names (keySet,
     * entrySet).
     */
    val builtinToJvm: Map<AnnotationClassRef, Name> = mapOf(
        BuiltinNames.FqNames.enumClass.childSafe("name") to Name.identifier("name"),
        BuiltinNames.FqNames.enumClass.childSafe("ordinal") to Name.identifier("ordinal"),
        BuiltinNames.FqNames.collection.child2("size") to Name.identifier("size"),
        BuiltinNames.FqNames.map.child2("size") to Name.identifier("size"),
        BuiltinNames.FqNames.charSequence.childSafe("length") to Name.identifier("length"),
        BuiltinNames.FqNames.map.child2("keys") to Name.identifier("keySet"),
        BuiltinNames.FqNames.map.child2("values") to Name.identifier("values"),
        BuiltinNames.FqNames.map.child2("entries") to Name.identifier("entrySet")
    )

    /**
     * This is the reverse lookup. "size" comes from both collection and map, and distinct()
     * reduces it to a single "size".
     */
    private val jvmToBuiltins: Map<Name, List<Name>> =
        builtinToJvm.entries
            .map { (builtin, jvm) -> jvm to builtin.shortName() }
            .groupBy(Pair<Name, Name>::first) { (_, builtin) -> builtin }
            .mapValues { it.value.distinct() }

    val builtinNames: Set<AnnotationClassRef> = builtinToJvm.keys

    val nameSet: Set<Name> = builtinNames.map(AnnotationClassRef::shortName).toSet()

    fun getAlternativeNames(name1: Name): List<Name> {
        // Returns an empty list for names with no built-in counterpart.
        return jvmToBuiltins[name1] ?: listOf()
    }
}
