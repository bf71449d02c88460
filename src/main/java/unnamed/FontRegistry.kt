package unnamed

import android.graphics.Typeface

/** The typefaces that FontFamily names, each loaded once by AppTypefaces. */
enum class FontRegistry(private val load: () -> Typeface) {
    IMPACT({ AppTypefaces.impactTypeFace }),
    MYRIAD_REG({ AppTypefaces.myriadProTypeFace }),
    RIGHTEOUS_REG({ AppTypefaces.righteousTypeFace }),
    BOLD({ AppTypefaces.poppinsBold }),
    REGULAR({ AppTypefaces.regular }),
    MEDIUM({ AppTypefaces.poppinsMedium }),
    LIGHT({ AppTypefaces.poppinsLight });

    val font: Typeface
        get() = load()
}
