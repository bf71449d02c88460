@file:JvmName("StringBuilderUtils")

package unnamed

/**
 * Appends all of the given [value] strings to this [StringBuilder] and returns it.
 *
 * @param value The strings to append.
 * @return This [StringBuilder] with the appended strings.
 */
fun StringBuilder.appendAll(vararg value: String) = apply {
    // Strings are appended in argument order. With no arguments, the builder is returned
    // unchanged.
    value.forEach { append(it) }
}
