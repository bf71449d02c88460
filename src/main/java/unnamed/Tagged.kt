/*
 * Tagged adds no members of its own; it only extends Marker.
 */
package unnamed

interface Tagged : Marker
