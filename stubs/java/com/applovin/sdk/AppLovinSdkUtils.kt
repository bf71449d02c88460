// Stand-in for AppLovin's SDK utilities (not served): unit conversion only.
package com.applovin.sdk

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object AppLovinSdkUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
            .roundToInt()
}
