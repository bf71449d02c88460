// Stand-in for the dialogs library's dialog icon (not served): none, or a drawable resource.
package com.michaelflisar.dialogs.classes

import android.widget.ImageView
import androidx.annotation.DrawableRes

sealed class Icon {
    object None : Icon()

    class Resource(@param:DrawableRes val res: Int) : Icon()

    /** Shows this icon in the view; returns whether there is one to show. */
    fun a(imageView: ImageView): Boolean = when (this) {
        None -> {
            imageView.setImageDrawable(null)
            false
        }
        is Resource -> {
            imageView.setImageResource(res)
            true
        }
    }
}
