/*
 * Parses a char as a base-10 digit, throwing on any negative digitOf result, and compares chars
 * with optional case folding.
 */
package unnamed

fun Char.toDecimalDigit(): Int =
    digitOf(this, 10).also { if (it < 0) throw IllegalArgumentException("Char $this is not a decimal digit") }

fun Char.equalsChar(other: Char, ignoreCase: Boolean): Boolean
{
    if (this == other) return true
    if (!ignoreCase) return false

    val thisUpper = Character.toUpperCase(this)
    val otherUpper = Character.toUpperCase(other)

    // Checking lower case after upper case also matches characters whose upper-case forms differ
    // but whose lower-case forms agree.
    return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}
