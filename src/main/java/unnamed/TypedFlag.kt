/*
 * Pairs a TypeBase with an enabled flag and holds no logic.
 */
package unnamed

class TypedFlag(val type: TypeBase, val isEnabled: Boolean) {

}
