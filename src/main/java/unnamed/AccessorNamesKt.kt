/*
 * Turns JVM accessor method names into candidate property names, and setter names into their
 * possible property names. possiblePropertyNames picks the getter, setter or fallback path from
 * JvmAbi's name checks. The getter and setter paths both go through extractNameAfterPrefix, which
 * strips a prefix and then either decapitalizes the rest, keeps the whole name, or puts a
 * replacement prefix in front.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt

fun possiblePropertyNames(name: Name): List<Name> {
    val nameString = name.asString()
    return when {
        JvmAbi.isGetterName(nameString) ->
            listOfNotNull(propertyNameFromGetter(name))

        JvmAbi.isSetterName(nameString) ->
            accessorNamesFor(name)

        else ->
            BuiltinMembers.getAlternativeNames(name)
    }
}

/**
 * Tries "get" first, which decapitalizes (getName gives name). It then tries "is", which returns
 * the method name unchanged, so isVisible stays isVisible.
 */
fun propertyNameFromGetter(methodName: Name): Name? =
    extractNameAfterPrefix(methodName, "get") ?: extractNameAfterPrefix(methodName, "is", decapitalize = false)

/**
 * For setFoo, the non-boolean form gives foo, while the boolean form replaces the prefix to give
 * isFoo.
 */
fun setterNameFor(methodName: Name, isBooleanProperty: Boolean): Name? =
    extractNameAfterPrefix(methodName, "set", defaultName = if (isBooleanProperty) "is" else null)

fun extractNameAfterPrefix(
    name: Name,
    prefix: String,
    decapitalize: Boolean = true,
    defaultName: String? = null,
): Name? {
    if (name.isSpecial) return null

    val identifier = name.identifier

    if (!identifier.startsWith(prefix)) return null
    if (identifier.length == prefix.length) return null
    // A lowercase letter right after the prefix rejects the name, so words like "island" or
    // "settle" are not split.
    if (identifier[prefix.length] in 'a'..'z') return null

    if (defaultName != null) {
        // The replacement-prefix path skips both decapitalization and the identifier validity
        // check.
        return Name.identifier(defaultName + identifier.substring(prefix.length))
    }

    if (!decapitalize) return name

    val propertyName = CapitalizeDecapitalizeKt.decapitalizeSmartForCompiler(identifier.substring(prefix.length), true)
    if (!Name.isValidIdentifier(propertyName)) return null

    return Name.identifier(propertyName)
}

/**
 * Yields up to two names for setFoo, foo and isFoo, and is empty when the name doesn't match the
 * setter pattern.
 */
fun accessorNamesFor(name: Name): List<Name> =
    listOfNotNull(setterNameFor(name, false), setterNameFor(name, true))
