package unnamed

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.michaelflisar.dialogs.classes.Icon
import com.michaelflisar.dialogs.core.R
import com.michaelflisar.text.Text

/**
 * Utility to apply a style on a dialog header layout.
 */
object DialogHeaderLayout {

    /**
     * Apply a header style to the given views, i.e. adapt visibility and margins.
     *
     * @param style The style to apply.
     * @param smallTextRootTopPadding The top padding applied on the root view
     *   if not `null`, [DialogStyle.hasSmallText] is true and there is no icon.
     * @param smallTextIconBottomMargin The bottom margin applied on the large icon
     *   if not `null`, [DialogStyle.hasSmallText] is true and there is an icon.
     */
    fun applyStyle(
        text: Text,
        icon: Icon,
        root: View,
        toolbar: MaterialToolbar,
        title: TextView,
        smallIcon: ImageView,
        largeIcon: ImageView,
        style: DialogStyle,
        smallTextRootTopPadding: Int?,
        smallTextIconBottomMargin: Int?,
    ) {
        if (style.hasSmallText()) {
            val title_style = R.style.MaterialDialogs_Title_Small
            // setTextAppearance(int) exists only from API 23; older devices need the deprecated
            // context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                title.setTextAppearance(title_style)
            } else {
                @Suppress("DEPRECATION")
                title.setTextAppearance(title.context, title_style)
            }
        }

        if (style.hasSmallText()) {
            // With no icon, small text moves the root's top padding; with an icon, it moves the
            // large icon's bottom margin. A null value leaves that spacing untouched.
            if (icon == Icon.None) {
                smallTextRootTopPadding?.let {
                    root.setPadding(root.paddingLeft, it, root.paddingRight, root.paddingBottom)
                }
            } else {
                smallTextIconBottomMargin?.let {
                    // Throws ClassCastException unless the large icon's parent supplies
                    // margin-capable layout params.
                    val lp = largeIcon.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, it)
                }

                // adapt icon size
                val iconSize =
                    root.context.resources.getDimensionPixelSize(R.dimen.mdf_hero_icon_toolbar_small_size)
                // Width and height are written onto the existing params object, giving a square
                // icon.
                val smallIconParams = smallIcon.layoutParams as ViewGroup.LayoutParams
                smallIconParams.width = iconSize
                smallIconParams.height = iconSize
            }
        }

        var titleVisible = text.b(title).isNotEmpty()
        var inlinedIconVisible = false
        var largeIconVisible = false
        // At most one icon is shown: inlined styles use the small icon and hide the large one, and
        // other styles do the reverse.
        if (style.hasInlinedIcon()) {
            inlinedIconVisible = icon.a(smallIcon)
            // A shown inlined icon keeps the title visible even when the text is empty.
            titleVisible = titleVisible || inlinedIconVisible
        } else {
            largeIconVisible = icon.a(largeIcon)
        }
        title.gravity = style.textGravity
        title.isVisible = titleVisible
        // This copies the title's visibility, so it must run after the title's visibility is set.
        toolbar.visibility = title.visibility
        largeIcon.isVisible = largeIconVisible
        smallIcon.isVisible = inlinedIconVisible
    }
}
