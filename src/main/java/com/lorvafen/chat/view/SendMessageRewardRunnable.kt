/*
 * When invoked, schedules the coin animation and the credit record for a sent message's reward to
 * run 300 ms later. It returns the Runnable that Scheduler.postDelayed gives back.
 */
package com.lorvafen.chat.view

import unnamed.EarnedCoins
import unnamed.CoinAnimator
import unnamed.CoinIncreaseType
import unnamed.Scheduler
import unnamed.SentMessage
import unnamed.UserSessionManager

class SendMessageRewardRunnable(
    private val sentMessage: SentMessage,
    private val fragment: ChatFragment
) : () -> Runnable {
    // Shows the earned coins for a sent message and records them shortly after sending
    override fun invoke(): Runnable = Scheduler.postDelayed({
        // Nothing is shown or recorded unless the chat has an id and the message carries a reward.
        if (sentMessage.chat.chatId != null) {
            sentMessage.reward?.let {
                CoinAnimator.showCoinIncrease(
                    fragment.binding.rootConstraintLayout,
                    fragment.binding.rootConstraintLayout,
                    CoinIncreaseType.CHAT_REWARD,
                    it.amount.toInt()
                )
                // Only the animation uses the truncated Int; the session manager receives the full
                // amount and its source.
                UserSessionManager.instance.recordEarnedCredits(EarnedCoins(it.amount, it.source))
            }
        }
    }, 300)
}
