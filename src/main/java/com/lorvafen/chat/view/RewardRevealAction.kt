/*
 * Reveals a chat reward in two steps. After one second, it animates the coin increase over the
 * root layout and records that the reward was shown. Immediately, it removes the click blocker,
 * shows the back arrow, enables and fades in the continue button, and clears the current chat's
 * first-chat flag.
 */
package com.lorvafen.chat.view

import com.lorvafen.chat.viewModel.ChatViewModel
import unnamed.ChatDetails
import unnamed.CoinAnimator
import unnamed.CoinIncreaseType
import unnamed.LocalStore
import unnamed.Scheduler
import unnamed.currentChat
import android.view.View

class RewardRevealAction(private val fragment: ChatFragment) : (ChatDetails) -> Unit {
    override fun invoke(reward: ChatDetails) {
        Scheduler.postDelayed({
            CoinAnimator.showCoinIncrease(
                fragment.binding.rootConstraintLayout,
                fragment.binding.rootConstraintLayout,
                CoinIncreaseType.CHAT_REWARD,
                reward.rewardAmount().toInt()
            )
            LocalStore.onChatRewardShown()
        }, 1000)
        fragment.binding.clickBlockerView.visibility = View.GONE
        fragment.binding.backArrowImageView.visibility = View.VISIBLE
        fragment.binding.continueButton.isEnabled = true
        fragment.binding.continueButton.isClickable = true
        fragment.binding.continueButton.animate().alpha(1f)
        (fragment.viewModel as ChatViewModel).businessModule.currentChat
            ?.let { it.isFirstChatWithLorvaFen = false }
    }
}
