/*
 * Loads, tints and animates a tick icon shown in a SlideToActView. createAnimator returns a
 * ValueAnimator that either fades the icon's alpha from 0 to 255 or starts the drawable's own
 * vector animation once. In both cases the caller's listener runs on each update and the view is
 * invalidated.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ncorti.slidetoact.SlideToActView

object TickAnimationHelper {
    fun loadDrawable(context: Context, value: Int): Drawable {
        return context.resources.getDrawable(value, context.theme)
    }

    fun tint(icon: Drawable, color: Int) {
        icon.setTint(color)
    }

    /**
     * Drawables of other types are left unchanged.
     */
    private fun start(drawable: Drawable) {
        if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        } else if (drawable is AnimatedVectorDrawableCompat) {
            drawable.start()
        }
    }

    /** True when the icon is faded in instead of running its own vector animation. */
    fun canAnimate(icon: Drawable): Boolean {
        // For example, on API level N or lower every icon is faded; on later levels only icons
        // that are not AnimatedVectorDrawable are faded.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || icon !is AnimatedVectorDrawable
    }

    fun createAnimator(view: SlideToActView, icon: Drawable, listener: ValueAnimator.AnimatorUpdateListener): ValueAnimator {
        return if (canAnimate(icon)) {
            ValueAnimator.ofInt(0, 255).apply {
                addUpdateListener(listener)
                addUpdateListener {
                    icon.alpha = it.animatedValue as Int
                    view.invalidate()
                }
            }
        } else {
            // This flag limits the vector animation to a single start, even if the listener fires
            // more than once.
            var started = false
            ValueAnimator.ofInt(0).apply {
                addUpdateListener(listener)
                addUpdateListener {
                    if (!started) {
                        start(icon)
                        view.invalidate()
                        started = true
                    }
                }
            }
        }
    }
}
