/*
 * A model element that carries a ModelType.
 */
package unnamed

interface TypedElement : ModelElement {
    val type: ModelType
}
