/*
 * A five-icon bottom navigation bar built from an inflated layout. A click on any icon goes to
 * handleTabState, which records the tab in currentTab and then calls the registered listener with
 * either onTabChange or onSameTabPress. On a change it also repaints every icon so that only the
 * chosen one shows its enabled drawable. The chat icon maps to CHAT_INFO or CHAT depending on the
 * session config, and handleChatImage lets callers show an unread marker on it while another tab
 * is active. setTutorialMode and stopTutorial raise the profile icon above a highlighter and show
 * or hide a shadow.
 */
package com.lorvafen.shared.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvafen.R
import kotlinx.android.synthetic.main.bottom_navigation_view_layout.view.*
import unnamed.BottomNavigationEventsListener
import unnamed.UserSessionManager

class GivvyBottomNavigationView : ConstraintLayout {
	/**
	 * Set by setOnBottomNavigationEventsListener; while it is null, presses still update
	 * currentTab and the icons but report nothing.
	 */
	private var onBottomNavigationEventsListener: BottomNavigationEventsListener? = null
	enum class Tab {
		FEED,
		TRENDING,
		SEARCH,
		CHAT,
		PROFILE,
		CHAT_INFO
	}
	/**
	 * Starts as FEED, so a first press on the feed icon is reported as onSameTabPress, not
	 * onTabChange.
	 */
	private var currentTab =
		Tab.FEED

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	) {
		inflate(context,
			R.layout.bottom_navigation_view_layout, this)

		init()
	}

	/**
	 * Resets every icon to its disabled drawable first, so only one icon looks enabled afterwards;
	 * CHAT and CHAT_INFO share the third icon.
	 */
	private fun handleImageState(tab: Tab) {
		setAllAsUnselected()
		when(tab){
			Tab.FEED -> {
				firstTabImageView.setImageResource(R.drawable.home_ic_enabled)
			}
			Tab.TRENDING -> {
				secondTabImageView.setImageResource(R.drawable.trending_ic_enabled)
			}
			Tab.SEARCH -> {
				fourthTabImageView.setImageResource(R.drawable.search_ic_enabled)
			}
			Tab.CHAT, Tab.CHAT_INFO -> {
				thirdTabImageView.setImageResource(R.drawable.chat_ic_enabled)
			}
			Tab.PROFILE -> {
				fifthTabImageView.setImageResource(R.drawable.profile_ic_enabled)
			}
		}
	}

	private fun handleTabState(tab: Tab) {
		// CHAT and CHAT_INFO are distinct values, so moving between them counts as a change even
		// though the icon stays the same.
		if (currentTab != tab) {
			currentTab = tab
			onBottomNavigationEventsListener?.onTabChange(tab)
			handleImageState(tab)
		} else {
			onBottomNavigationEventsListener?.onSameTabPress(currentTab)
		}
	}

	private fun init() {
		firstTabImageView.setOnClickListener {
			handleTabState(Tab.FEED)
		}
		secondTabImageView.setOnClickListener {
			handleTabState(Tab.TRENDING)
		}
		thirdTabImageView.setOnClickListener {
			val config =
				UserSessionManager.instance.config
			// The info tab replaces the chat while it is in maintenance or still locked
			if (config?.isChatInMaintenance == true || (config?.timeToUnlockChat != null && config.timeToUnlockChat != 0)) {
				handleTabState(Tab.CHAT_INFO)
			} else {
				handleTabState(Tab.CHAT)
			}

		}
		fourthTabImageView.setOnClickListener {
			handleTabState(Tab.SEARCH)
		}
		fifthTabImageView.setOnClickListener {
			handleTabState(Tab.PROFILE)
		}
	}

	private fun setAllAsUnselected() {
		firstTabImageView.setImageResource(R.drawable.home_ic_disabled)
		secondTabImageView.setImageResource(R.drawable.trending_ic_disabled)
		fourthTabImageView.setImageResource(R.drawable.search_ic_disabled)
		thirdTabImageView.setImageResource(R.drawable.chat_ic_disabled)
		fifthTabImageView.setImageResource(R.drawable.profile_ic_disabled)
	}

	fun handleChatImage() {
		// Skipped while a chat tab is active, so the enabled chat icon set by handleImageState is
		// not overwritten.
		if (currentTab != Tab.CHAT && currentTab != Tab.CHAT_INFO) {
			val user =
				UserSessionManager.user
			if (user?.hasUnreadChats == true) {
				thirdTabImageView.setImageResource(R.drawable.chat_ic_disabled_active)
			} else {
				thirdTabImageView.setImageResource(R.drawable.chat_ic_disabled)
			}
		}
	}

	fun setOnBottomNavigationEventsListener(onBottomNavigationEventsListener: BottomNavigationEventsListener) {
		this.onBottomNavigationEventsListener = onBottomNavigationEventsListener
	}

	fun setTutorialMode(enabled: Boolean) {
		if (enabled) {
			profileHighlighterView.setVisibility(View.VISIBLE)
			// Elevation 11 on the profile icon over 10 on the highlighter keeps the icon drawn
			// above it.
			profileHighlighterView.setElevation(10f)
			fifthTabImageView.setElevation(11f)
			profileHighlighterView.animate().alpha(1f)
		} else {
			bottomShadowView.setVisibility(View.VISIBLE)
			bottomShadowView.animate().alpha(1f)
			// The highlighter is faded to transparent but left VISIBLE; stopTutorial hides only
			// bottomShadowView.
			if (profileHighlighterView.getVisibility() == View.VISIBLE) {
				profileHighlighterView.setElevation(2f)
				fifthTabImageView.setElevation(2f)
				profileHighlighterView.animate().alpha(0f)
			}
		}
	}

	fun stopTutorial() {
		bottomShadowView.setVisibility(View.GONE)
	}
}
