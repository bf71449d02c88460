/*
 * Immutable option set for a type, with optional nested sets for each projection variance; the in
 * and invariant projections default to the out one. projectionFor picks the nested set for a
 * variance and falls back to this instance. The companion offers shared presets that chain to
 * DEFAULT or DEFAULT_NOT_NULL.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance

class VarianceOptions(
    val reified: Boolean = true,
    val flexible: Boolean = true,
    val definitelyNotNull: Boolean = false,
    val open: Boolean = false,
    val isDynamic: Boolean = false,
    val outProjection: VarianceOptions? = null,
    val nullable: Boolean = true,
    val inProjection: VarianceOptions? = outProjection,
    val invariantProjection: VarianceOptions? = outProjection,
    val annotated: Boolean = false,
) {

    /**
     * Returns the options for a projection with the given variance.
     *
     * @param effectiveVariance the variance of the projection.
     * @param forceNotNull when set together with [definitelyNotNull], this instance is returned.
     *
     * @return the projection options for the variance, or this instance if none are set.
     */
    fun projectionFor(effectiveVariance: Variance, forceNotNull: Boolean): VarianceOptions {
        // For example, IN_DEFAULT has definitelyNotNull, so with forceNotNull it returns itself
        // rather than DEFAULT.
        if (forceNotNull && definitelyNotNull) return this
        // Every other variance uses outProjection, and a null choice falls back to this, so
        // DEFAULT, having no projections, always maps to itself.
        return when (effectiveVariance) {
            Variance.IN_VARIANCE -> inProjection
            Variance.INVARIANT -> invariantProjection
            else -> outProjection
        } ?: this
    }

    /**
     * Copies every field but sets flexible to true and annotated to false; for example,
     * DEFAULT_NOT_NULL.makeFlexible() loses annotated.
     */
    fun makeFlexible(): VarianceOptions =
        VarianceOptions(
            reified = reified, flexible = true,
            definitelyNotNull = definitelyNotNull, open = open, isDynamic = isDynamic,
            outProjection = outProjection, nullable = nullable,
            inProjection = inProjection, invariantProjection = invariantProjection,
            annotated = false
        )

    companion object {
        val DEFAULT = VarianceOptions()
        val DEFAULT_NOT_NULL = VarianceOptions(annotated = true)
        val DEFAULT_FLEXIBLE = VarianceOptions(flexible = true)

        val OUT_DEFAULT = VarianceOptions(
            reified = false, flexible = false,
            outProjection = DEFAULT
        )

        val OUT_NOT_NULL = VarianceOptions(
            reified = false, flexible = false,
            outProjection = DEFAULT_NOT_NULL, annotated = true
        )
        val OUT_FLEXIBLE = VarianceOptions(reified = false, flexible = true, outProjection = DEFAULT)

        val OPEN = VarianceOptions(open = true, outProjection = DEFAULT)
        val OPEN_OUT = VarianceOptions(open = true, outProjection = DEFAULT, nullable = false)

        val IN_DEFAULT = VarianceOptions(
            reified = false, flexible = false, definitelyNotNull = true,
            outProjection = DEFAULT,
        )
    }
}
