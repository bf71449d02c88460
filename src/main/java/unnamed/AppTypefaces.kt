/*
 * Holds the app's fonts as shared Typeface values loaded from the font asset folder, so views can
 * set them without each loading its own copy.
 */
package unnamed

import android.graphics.Typeface
import com.lorvafen.base.application.BaseApplication

/**
 * Each typeface is created from app assets on first access and reused after that. The first access
 * needs BaseApplication.instance to be available. A missing font file throws at that point,
 * not at startup.
 */
object AppTypefaces {
    /**
     * Despite its name, this property loads Jaldi-Bold. Kotlin's default lazy mode is
     * synchronized, so concurrent first reads still create a single instance.
     */
    val impactTypeFace: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Jaldi-Bold.ttf")
    }

    /**
     * The OpenType file loads the same way as the TrueType ones.
     */
    val myriadProTypeFace: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/myriad-pro-regular.otf")
    }

    val righteousTypeFace: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Righteous-Regular.ttf")
    }

    val ubuntuBold: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Ubuntu-Bold.ttf")
    }
    val ubuntuMedium: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Ubuntu-Medium.ttf")
    }
    val ubuntuRegular: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Ubuntu-Regular.ttf")
    }
    /**
     * The plain name regular maps to Poppins Regular; the other Poppins weights have their own
     * properties.
     */
    val regular: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Poppins-Regular.ttf")
    }
    val poppinsMedium: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Poppins-Medium.ttf")
    }
    val poppinsBold: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Poppins-Bold.ttf")
    }
    val poppinsLight: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Poppins-Light.ttf")
    }
    val ubuntuLight: Typeface by lazy {
        Typeface.createFromAsset(BaseApplication.instance.assets, "font/Ubuntu-Light.ttf")
    }


}
