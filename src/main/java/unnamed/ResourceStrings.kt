/*
 * Looks up strings by resource id, in a nullable form and a non-null form.
 */
package unnamed

interface ResourceStrings {

  fun resolveString(resourceId: Int): String?

  fun getString(resourceId: Int): String

  fun hasString(resourceId: Int): Boolean
}
