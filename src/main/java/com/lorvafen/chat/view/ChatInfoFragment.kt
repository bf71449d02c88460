/*
 * Shows either a chat maintenance notice or a countdown to when chat unlocks, depending on the
 * session config. The countdown is a CountDownTimer built from the config's timeToUnlockChat
 * value. Each second it splits the remaining time into hours, minutes and seconds and writes two
 * digits of each into six text views. At the end it sets timeToUnlockChat to 0 and asks
 * MainActivity to refresh the chat tab. The timer is held in a field so onDestroyView can cancel
 * it.
 */
package com.lorvafen.chat.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.chat.viewModel.ChatViewModel
import com.lorvafen.databinding.ChatInfoFragmentBinding
import com.lorvafen.shared.view.MainActivity
import unnamed.TimeFormatter
import unnamed.UserSessionManager

class ChatInfoFragment : BaseViewModelFragment<ChatViewModel, ChatInfoFragmentBinding>() {
    /**
     * A unit counts as zero only when both of its digit characters are "0".
     */
    private fun isZero(string: String) = string == "0"

    private var countDownTimer: CountDownTimer? = null

    companion object Factory
    override fun getViewModelClass() = ChatViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): ChatInfoFragmentBinding {
        return ChatInfoFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userSessionManager = UserSessionManager
        val config = userSessionManager.getConfig()
        // Comparing with true means a null config or a null flag falls through to the countdown
        // branch.
        if (config?.isChatInMaintenance == true) {
            binding.maintenanceGroup.visibility = View.VISIBLE
            binding.timerGroup.visibility = View.GONE
        } else {
            binding.maintenanceGroup.visibility = View.GONE
            binding.timerGroup.visibility = View.VISIBLE

            // If the config or unlock time is null, no timer is created and the timer group stays
            // visible with whatever digits the layout holds.
            val time = userSessionManager.getConfig()?.timeToUnlockChat
            time?.let {
                // CountDownTimer takes milliseconds, so timeToUnlockChat is used as a millisecond
                // count, with a tick every 1000 ms.
                countDownTimer = object : CountDownTimer(time.toInt().toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division drops partial seconds before splitting; for example,
                        // 3725400 ms becomes 3725 s.
                        val map = TimeFormatter.splitTime((millisUntilFinished / 1000))
                        val hourString = map["hours"]
                        var isHourZero = false
                        hourString?.let {
                            // The first character fills the tens slot and the second fills the
                            // units slot, so each value needs at least two characters.
                            val place1 = hourString[0].toString()
                            val place2 = hourString[1].toString()
                            binding.txtCode1.text = place1
                            binding.txtCode2.text = place2
                            isHourZero = isZero(place1) && isZero(place2)
                        }

                        val minuteString = map["minutes"]
                        var isMinuteZero = false
                        minuteString?.let {
                            val place3 = minuteString[0].toString()
                            val place4 = minuteString[1].toString()
                            binding.txtCode3.text = place3
                            binding.txtCode4.text = place4
                            isMinuteZero = isZero(place3) && isZero(place4)
                        }

                        val secondString = map["seconds"]
                        var isSecondZero = false
                        secondString?.let {
                            val place5 = secondString[0].toString()
                            val place6 = secondString[1].toString()
                            binding.txtCode5.text = place5
                            binding.txtCode6.text = place6
                            isSecondZero = isZero(place5) && isZero(place6)
                        }

                        // Once all six displayed digits read zero, the config is cleared on that
                        // tick, before onFinish runs.
                        if (isSecondZero && isMinuteZero && isHourZero) {
                            userSessionManager.getConfig()?.timeToUnlockChat = 0
                        }
                    }

                    override fun onFinish() {
                        // The config is zeroed again here, and only a MainActivity host gets its
                        // chat tab refreshed; any other host gets no refresh.
                        cancel()
                        userSessionManager.getConfig()?.timeToUnlockChat = 0
                        (activity as? MainActivity)?.refreshChatTab()
                    }
                }.start()
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps later ticks from writing into binding views after the view is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
