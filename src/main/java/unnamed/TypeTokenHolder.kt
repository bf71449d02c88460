/*
 * Holds a single shared s90.a typed over Any, exposed statically.
 */
package unnamed

object TypeTokenHolder {
    @JvmStatic
    val typeToken: s90.a<Any> = object : s90.a<Any> {}
}
