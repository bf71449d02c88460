/*
 * Type bounded by lowerBound and upperBound that forwards annotations, o, E0, F0 and G0 to the
 * subclass's M0, and prints itself through mf1.j_3.
 */
package unnamed

abstract class ef2(
  val lowerBound: bx6,
  val upperBound: bx6
) : cy7(null), hf2 {
  override val annotations: yg
    get() = M0.annotations

  override val o: zh4
    get() = M0.o

  override val E0: List<js7>
    get() = M0.E0

  override val F0: or7
    get() = M0.F0

  override val G0: Boolean
    get() = M0.G0

  abstract val M0: bx6

  abstract fun P0(renderer: mf1, options: pf1): String

  override fun toString(): String = mf1.j_3.u(this)
}
