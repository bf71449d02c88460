/*
 * Plays a decaying horizontal shake on one or more views.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object ShakeAnimator {

    fun shake(view: View, duration: Long = 500) {
        // Ten equal linear segments, 50 ms each at the default 500, step through shrinking pixel
        // offsets and end at zero translation.
        val animator: ObjectAnimator = ObjectAnimator
            .ofFloat(
                view, View.TRANSLATION_X, 25f, -25f, 10f, -10f, 6f, -6f, 3f, -3f, 0f
            )
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    fun shakeAll(duration: Long, vararg views: View) {
        for (view in views) {
            shake(view, duration)
        }
    }
}
