/*
 * Counts down to a chat reward from a shared CountdownState, refreshing the ad indicator label
 * once per second. When the countdown ends, the reward is granted only if the message field is
 * empty. Otherwise the label text changes and the fragment is flagged to play the ad at once.
 * Either way the fragment's timer reference is cleared.
 */
package com.lorvafen.chat.view

import android.os.CountDownTimer
import android.view.View
import unnamed.AdManager
import unnamed.CountdownState
import unnamed.LocalStore
import unnamed.TimeFormatter

class RewardCountdownTimer(
    private val state: CountdownState,
    private val fragment: ChatFragment
) : CountDownTimer(state.remainingMillis, 1000) {
    override fun onFinish() {
        // The reward is only granted right away while the message field is empty
        if (fragment.binding.messageEditText.text.isNullOrEmpty()) {
            LocalStore.setRewardTimerRunning(false)
            fragment.binding.adIndicatorTextView.visibility = View.GONE
            fragment.getTimeReward()
            AdManager.instance.onRewardTimerFinished()
            fragment.shouldPlayAddImediatelly = false
        } else {
            // Flagging immediate play defers the reward until the user is no longer typing.
            fragment.binding.adIndicatorTextView.text = fragment.getString(2132018187)
            fragment.shouldPlayAddImediatelly = true
        }
        // Drops the fragment's reference so the finished timer is not reused.
        fragment.rewardTimer?.cancel()
        fragment.rewardTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // The time is formatted before the decrement, so with 5000 ms left the label shows 5
        // seconds and the state then holds 4000; millisUntilFinished is unused.
        val timeText = TimeFormatter.formatSeconds(state.remainingMillis / 1000)
        state.remainingMillis -= 1000
        fragment.binding.adIndicatorTextView.visibility = View.VISIBLE
        fragment.binding.adIndicatorTextView.text =
            fragment.getString(2132018188) + " " + timeText
    }
}
