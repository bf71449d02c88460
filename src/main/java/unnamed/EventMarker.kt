/*
 * Declares an empty marker interface that extends IteratorMarker and adds no members.
 */
package unnamed

interface EventMarker: IteratorMarker {
}
