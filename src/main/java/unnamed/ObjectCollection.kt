/*
 * Abstract base for mutable collections of untyped elements, declaring no members of its own.
 */
package unnamed

abstract class ObjectCollection : MutableCollection<Any>
