/*
 * Declares an open subclass of Emitters that adds no members.
 */
package unnamed

open class EmptyExtension : Emitters()
