/*
 * Key selector that returns its argument, so each value acts as its own key.
 */
package unnamed

val IdentityKeySelector = { value: Any? ->
    value
}
