/*
 * Marker interface that extends BaseTypeMarker and declares no members of its own.
 */
package unnamed

internal interface ExtendedTypeMarker : BaseTypeMarker
