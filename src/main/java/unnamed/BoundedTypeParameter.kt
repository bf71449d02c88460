package unnamed

/**
 * Classifier whose upper bounds are given as a collection of ClassifierType.
 */
interface BoundedTypeParameter : Classifier {
    val upperBounds: Collection<ClassifierType>
}
