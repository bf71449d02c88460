/*
 * A toolbar that reads its values from UserSessionManager and shows the user's coins, a likes
 * count against a limit, balance text and an animated progress bar toward the minimum cash-out.
 * The constructor inflates the layout and runs init. init registers the view with NotificationsBus
 * and as a session observer, sets the initial video icon state and wires clicks to a
 * ToolbarEventsListener; onDetachedFromWindow undoes both registrations. Session updates arrive
 * through onChange and onBalanceUpdated and refresh the shown values. While isTutorialStarted is
 * true, every click handler except the invite-friend one returns without notifying the listener.
 */
package com.lorvafen.shared.view.customViews

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvafen.R
import kotlinx.android.synthetic.main.toolbar_layout.view.*
import unnamed.AdManager
import unnamed.NotificationsBus
import unnamed.NotificationsListener
import unnamed.Config
import unnamed.ToolbarEventsListener
import unnamed.User
import unnamed.UserSessionManager
import unnamed.bindClick

class GivvyToolbar : ConstraintLayout, NotificationsListener, UserSessionManager.Observer {
    /**
     * Set by setEventsListener; until then clicks pass the tutorial check and do nothing else.
     */
    private var onEventsListener: ToolbarEventsListener? = null
    var photo = ""
    var isTutorialStarted: Boolean = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(
        context, attrs, defStyleAttr
    ) {
        inflate(context, R.layout.toolbar_layout, this)
        val attributes =
            context.obtainStyledAttributes(
                attrs, R.styleable.GivvyToolbar
            )
        attributes.recycle()

        init()
    }

    private fun init() {
        // Paired with the unregister and removeObserver calls in onDetachedFromWindow.
        NotificationsBus.register(this)
        UserSessionManager.instance.addObserver(this)
        val user = UserSessionManager.user
        // A missing user counts as having no new notifications.
        onNotificationsUpdate(user?.hasNewNotification ?: false)
        manageVideoVisibility()

        backArrowImageView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onBackClick()
        }

        offersImageView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onOfferwallClick()
        }

        // The coin, likes and balance views all route to onBalanceClick.
        coinImageView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onBalanceClick()
        }

        coinsCountTextView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onBalanceClick()
        }

        likesImageView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onBalanceClick()
        }

        likesCountTextView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onBalanceClick()
        }

        balanceTextView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onBalanceClick()
        }

        progressIndicator.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onProgressClicked()
        }

        progressImageView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onProgressClicked()
        }

        videoImageView.bindClick {
			if(isTutorialStarted) return@bindClick
            onEventsListener?.onVideoClick()
        }

		// Not gated by isTutorialStarted, so this click reaches the listener even during the
		// tutorial.
		inviteFriendIcon.bindClick {
			onEventsListener?.onInviteFriendClick()
		}


    }

    /**
     * Only values above 100 are clamped, and the Double is truncated rather than rounded, so 57.9
     * animates to 57 and 130 to 100.
     */
    private fun setPercentOfMinCashOut(percent: Double) {
        var percent: Double = percent
        if (percent > 100) {
            percent = 100.0
        }
        // ObjectAnimator animates the indicator's progress property from its current value to the
        // target over 1000 ms.
        val animation =
            ObjectAnimator.ofInt(progressIndicator, "progress", percent.toInt())
        animation.setDuration(1000).start()
    }

    fun manageVideoVisibility() {
        val user = UserSessionManager.user
        // Both conditions must hold; a null user or a rewarded ad that is not ready hides the
        // video icon.
        if (user?.canWatchVideoForLikes == true && AdManager.instance.isRewardedAdReady()) {
            videoImageView.visibility = VISIBLE
        } else {
            videoImageView.visibility = GONE
        }
    }

    override fun onBalanceUpdated(newBalance: String?) {
        // Runs the Observer interface's own implementation before showing the new text.
        super<UserSessionManager.Observer>.onBalanceUpdated(newBalance)
        balanceTextView.text = newBalance
    }

    override fun onChange(user: User?) {
        super<UserSessionManager.Observer>.onChange(user)

        manageVideoVisibility()
        // A null user shows 0 coins and 0 likes; setLikesCount also refreshes the balance and the
        // progress bar.
        setCoinsCount((user?.credits ?: 0L).toString())
        setLikesCount(user?.likesLeft ?: 0)

        balanceTextView.text = (UserSessionManager.user?.userBalanceWithCurrency)
        UserSessionManager.user?.percentOfMinCashOut?.let {
            setPercentOfMinCashOut(it.toDouble())
        }
    }

    override fun onCompleteSiteOffer() {
        super<UserSessionManager.Observer>.onCompleteSiteOffer()
    }

    override fun onConfigChanged(remoteConfig: Config?) {
        super<UserSessionManager.Observer>.onConfigChanged(remoteConfig)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NotificationsBus.unregister(this)
        UserSessionManager.instance.removeObserver(this)
    }

    override fun onEarnedCoins(coins: Long) {
        super<UserSessionManager.Observer>.onEarnedCoins(coins)
    }

    override fun onNotificationsUpdate(hasNotificationsAvailable: Boolean) {
    }

    /**
     * Refreshes the back button, coins, likes icon and count, balance and progress in one call,
     * reading everything from the session.
     */
    fun setAsLikesView(isAvailable: Boolean) {
        setBackButton(isAvailable)
        coinsCountTextView.text =
            (UserSessionManager.user?.credits ?: 0L).toString()
        likesImageView.setImageResource(R.drawable.ic_new_favorite)
        // 40 is the limit shown while no config is loaded; for example, 12 likes left with no
        // config shows 12/40.
        var limit = 40
        val config =
            UserSessionManager.instance.config
        if (config != null) {
            limit = config.numberOfMaxLikes
        }
        val count = UserSessionManager.user?.likesLeft ?: 0
        likesCountTextView.text = "$count/$limit"
        balanceTextView.text = (UserSessionManager.user?.userBalanceWithCurrency)
        UserSessionManager.user?.percentOfMinCashOut?.let {
            setPercentOfMinCashOut(it.toDouble())
        }
    }

    fun setBackButton(isAvailable: Boolean) {
        if (isAvailable) {
            backArrowImageView.visibility = VISIBLE
        } else if (!isAvailable) {
            backArrowImageView.visibility = GONE
        }
    }

    fun setBalance() {
        balanceTextView.text =
            (UserSessionManager.user?.userBalanceWithCurrency)
    }

    fun setCoinsCount(coinsCount: String) {
        coinsCountTextView.text = coinsCount
    }

    fun setEventsListener(onEventsListener: ToolbarEventsListener) {
        this.onEventsListener = onEventsListener
    }

    fun setLikesCount(count: Int) {
        var limit = 40
        val config = UserSessionManager.instance.config
        if (config != null) {
            limit = config.numberOfMaxLikes
        }
        var count = count
        // A negative count means the stored value should be shown
        if (count < 0) {
            // Example: setLikesCount(-1) with 7 likes left and numberOfMaxLikes 50 shows 7/50.
            count = UserSessionManager.user?.likesLeft ?: 0
        }
        likesCountTextView.text = "$count/$limit"
        balanceTextView.text = (UserSessionManager.user?.userBalanceWithCurrency)
        UserSessionManager.user?.percentOfMinCashOut?.let {
            setPercentOfMinCashOut(it.toDouble())
        }
    }

	fun setTutorialMode(enabled: Boolean) {
		if (enabled) {
			highlighterView.setVisibility(View.VISIBLE)
			highlighterView.animate().alpha(1f)
			topNotElevatedShadowView.animate().alpha(1f)
			topNotElevatedShadowView.setVisibility(View.VISIBLE)
			topShadowView.setVisibility(View.GONE)
		} else {
			topShadowView.setVisibility(View.VISIBLE)
			topShadowView.animate().alpha(1f)
			// The fade runs only if the tutorial shadow was shown; both views are faded to
			// transparent but left VISIBLE.
			if (topNotElevatedShadowView.getVisibility() == View.VISIBLE) {
				highlighterView.animate().alpha(0f)

				topNotElevatedShadowView.animate().alpha(0f)
			}
		}
		// Set in both branches, so even disabling tutorial mode keeps the gated clicks blocked
		// until stopTutorial runs.
		isTutorialStarted = true
	}

	fun stopTutorial() {
		// Hides the shadow that setTutorialMode(false) shows, and clears the flag so the gated
		// click handlers reach the listener again.
		topShadowView.setVisibility(View.GONE)
		isTutorialStarted = false
	}
}
