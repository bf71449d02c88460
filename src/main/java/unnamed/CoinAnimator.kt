/*
 * Groups UI animation helpers in a singleton with a session timer held in sessionStart, which
 * clear() resets and getSessionTime() measures against the monotonic elapsedRealtime clock.
 * showCoinIncrease turns a reward type into start offsets and a target x, then passes them to
 * showCoinBadge. That method inflates a badge into the given root layout, places it beside the
 * tapped view, moves and fades it, and removes it when the animation ends. Tab switching plays
 * each tab's TransitionDrawable forward or in reverse while animating its text color.
 */
package unnamed

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.TransitionDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvafen.R
import com.lorvafen.base.application.BaseApplication

object CoinAnimator
{
    // Start of the current app session: when this object was first used, or the last clear().
    private var sessionStart = SystemClock.elapsedRealtime()

    // Milliseconds since the current session started.
    fun getSessionTime(): Long = SystemClock.elapsedRealtime() - sessionStart

    // Ends the current session; the next one starts now.
    fun clear()
    {
        sessionStart = SystemClock.elapsedRealtime()
    }

    // Move the coin increase badge towards its final position and fade it out.
    fun showCoinBadge(
        rootConstraintLayout: ConstraintLayout,
        tappedView: View,
        coinIncrease: Int,
        xUpIncrease: Float,
        yUpIncrease: Float,
        xFinal: Float,
        yFinal: Float
    )
    {
        // Inflate the view.
        val coinInc = LayoutInflater.from(BaseApplication.appContext).inflate(
            R.layout.view_coin_increase,
            null
        ) as ConstraintLayout

        // Add the view to the root layout.
        rootConstraintLayout.addView(coinInc)

        val tvIncreaseAmount = coinInc.findViewById<TextView>(R.id.tvIncreaseAmount)
        // Shows the amount with a leading plus sign, so an increase of 3 reads +3.
        tvIncreaseAmount.text = "+$coinIncrease"

        // Set an ID for the coin increase view.
        coinInc.id = View.generateViewId()

        // Set the starting position of the coin increase view.
        coinInc.x = tappedView.positionX + xUpIncrease
        coinInc.y = tappedView.positionY + yUpIncrease

        // animate() returns the view's one ViewPropertyAnimator, so this chain and the next run
        // together: both fade alpha to 0 over 2700 ms, and the end action attached below removes
        // the badge so repeated taps do not pile up views.
        coinInc.animate().translationX((xFinal - coinInc.x)).alpha(0f)
            .setDuration((2700L))

        coinInc.animate().translationY((yFinal - coinInc.y)).alpha(0f)
            .setDuration((2700L))
            .withEndAction { rootConstraintLayout.removeView(coinInc) }
    }

    // Show the coin increase badges.
    fun showCoinIncrease(
        rootConstraintLayout: ConstraintLayout,
        tappedView: View,
        coinIncreaseType: CoinIncreaseType,
        coinIncrease: Int = UserSessionManager.config?.likeCoins ?: 3
    )
    {
        // Offsets stay 0 unless a branch sets them, and yFinal is 0 for every type, so only the
        // horizontal target depends on the reward.
        var xUpIncrease = 0.0f
        var yUpIncrease = 0.0f
        var xFinal = 0.0f
        val yFinal = 0.0f
        // Example: LIKE starts the badge 10 px right of and 60 px above the tapped view with
        // target x 100. DOUBLE_LIKE picks offsets from the inclusive ranges 30..250 and -20..100,
        // so its badges scatter. Other types start at the view's position.
        when (coinIncreaseType)
        {
            CoinIncreaseType.LIKE ->
            {
                xUpIncrease = 10.0f
                yUpIncrease = -60.0f
                xFinal = 100.0f
            }

            CoinIncreaseType.DOUBLE_LIKE ->
            {
                xUpIncrease = (30..250).random().toFloat()
                yUpIncrease = (-20..100).random().toFloat()
                xFinal = 150.0f
            }

            CoinIncreaseType.CHAT_REWARD ->
            {
                xUpIncrease = 175f
                yUpIncrease = 350f
                xFinal = 40.0f
            }

            else ->
            {
                xFinal = 40.0f
            }
        }

        showCoinBadge(
            rootConstraintLayout,
            tappedView,
            coinIncrease,
            xUpIncrease,
            yUpIncrease,
            xFinal,
            yFinal
        )
    }

    // Throws ClassCastException unless the background is a TransitionDrawable, so both transition
    // helpers need tab backgrounds of that type.
    fun reverseBackgroundTransition(view: TextView) =
        (view.background as TransitionDrawable).reverseTransition(300)

    fun startBackgroundTransition(view: TextView, duration: Int = 300) =
        (view.background as TransitionDrawable).startTransition(duration)

    // The new tab's background transitions forward and its text fades from textColor to
    // primaryColor, while the previous tab, if any, reverses both.
    fun switchSelectedTab(selectedTextView: TextView, view: TextView?)
    {
        startBackgroundTransition(selectedTextView)

        var startColor: Int =
            BaseApplication.appContext.resources.getColor(R.color.textColor)
        var endColor: Int = BaseApplication.appContext.resources.getColor(
            R.color.primaryColor
        )

        animateTextColor(selectedTextView, startColor, endColor)

        if (view != null)
        {
            reverseBackgroundTransition(view)

            startColor = BaseApplication.appContext.resources.getColor(
                R.color.primaryColor
            )
            endColor = BaseApplication.appContext.resources.getColor(
                R.color.textColor
            )
            animateTextColor(view, startColor, endColor)
        }

    }

    fun animateTextColor(textView: TextView, startColor: Int, endColor: Int)
    {
        // ArgbEvaluator blends each color channel separately, so the text passes through
        // intermediate colors over 250 ms.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimation.duration = 250L
        colorAnimation.addUpdateListener { animator -> updateTextColor(textView, animator) }
        colorAnimation.start()
    }

    private fun updateTextColor(textView: TextView, animator: ValueAnimator)
    {
        val color = animator.animatedValue as Int
        textView.setTextColor(color)
    }

    fun shakeView(view: View, duration: Long = 500L)
    {
        // Keyframes shrink from ±25 to 0, so the shake dies down and leaves the view in place. At
        // 500 ms, the eight linear steps between nine values take 62.5 ms each.
        val shakeAnimator = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            *floatArrayOf(25f, -25f, 10f, -10f, 6f, -6f, 3f, -3f, 0f)
        )
        shakeAnimator.setDuration(duration)
        shakeAnimator.interpolator = LinearInterpolator()
        shakeAnimator.start()
    }

    // Open so callers can subclass it and override only the callbacks they need.
    open class NoOpAnimatorListener : Animator.AnimatorListener
    {
        // Do nothing with this event.
        override fun onAnimationStart(animation: Animator) = Unit

        // Do nothing with this event.
        override fun onAnimationEnd(animation: Animator) = Unit

        // Do nothing with this event.
        override fun onAnimationCancel(animation: Animator) = Unit

        // Do nothing with this event.
        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
