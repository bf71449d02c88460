/*
 * Enumerates the app's typefaces, with each constant supplying an attribute index, a Typeface read
 * from FontRegistry and a letter spacing. The font getter looks the typeface up on every access
 * rather than storing it, so the constants never hold a Typeface themselves.
 */
package unnamed

import android.graphics.Typeface

enum class FontFamily
{
    IMPACT
    {
        // Indices are distinct but not in declaration order: 6, 9, 10, then 0 to 3, so ordinal
        // cannot stand in for them.
        override val attributeIndex = 6
        override val font
            get() = FontRegistry.IMPACT.font
        override val letterSpacing = DEFAULT_TEXT_SPACING
    },

    MYRIAD
    {
        override val attributeIndex = 9
        override val font
            get() = FontRegistry.MYRIAD_REG.font
        override val letterSpacing = DEFAULT_TEXT_SPACING
    },

    RIGHTEOUS
    {
        override val attributeIndex = 10
        override val font
            get() = FontRegistry.RIGHTEOUS_REG.font
        override val letterSpacing = DEFAULT_TEXT_SPACING
    },

    BOLD
    {
        override val attributeIndex = 0
        override val font
            get() = FontRegistry.BOLD.font
        override val letterSpacing = DEFAULT_TEXT_SPACING
    },

    REGULAR
    {
        override val attributeIndex = 1
        override val font
            get() = FontRegistry.REGULAR.font
        override val letterSpacing = DEFAULT_TEXT_SPACING
    },

    MEDIUM
    {
        override val attributeIndex = 2
        override val font
            get() = FontRegistry.MEDIUM.font
        override val letterSpacing = DEFAULT_TEXT_SPACING
    },

    LIGHT
    {
        override val attributeIndex = 3
        override val font
            get() = FontRegistry.LIGHT.font
        override val letterSpacing = DEFAULT_TEXT_SPACING
    };

    abstract val attributeIndex: Int

    abstract val font: Typeface

    abstract val letterSpacing : Float

    // This is set in the enum's constructor, which runs before each constant's body, so every
    // override above reads 0.0f.
    internal val DEFAULT_TEXT_SPACING = 0.0f
}
