/*
 * Marks a wrapped type definitely not nullable and keeps that marker when the delegate is
 * replaced.
 */
package unnamed

class DefinitelyNotNullType(delegate: RenderableType) : DelegatingSimpleType(delegate) {
    override fun isDefinitelyNotNullable() = true
    override fun replaceDelegate(delegate: RenderableType) = DefinitelyNotNullType(delegate)
}
