/*
 * Lambda that compares two nullable values with equals semantics; two nulls count as equal.
 */
package unnamed

val AreEqualFunction =
    { a: Any?, b: Any? ->
        a == b
    }
