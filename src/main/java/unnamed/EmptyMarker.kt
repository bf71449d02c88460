package unnamed

/**
 * Marker interface with a single shared implementation.
 */
internal interface EmptyMarker {
    /**
     * Being an object, this implementation has exactly one instance.
     */
    object EmptyMarkerImpl : EmptyMarker
}
